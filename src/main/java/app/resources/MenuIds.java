package app.resources;

import brinoria.malayalam.calendar.R;

public final class MenuIds {

	/**
	 * These are compile-time constants. 2131558401 and 2131558402 have no field here.
	 */
	public static final int menuIdA = 2131558400;
	public static final int menuIdB = 2131558403;
	public static final int menuIdC = 2131558404;

	// Smart Tools screens: number to words, age, BMI, compound interest, world clock, chart, bill, web page
	public static final int clockMenu = R.menu.tools_menu_clock;

	// Cash counter
	public static final int mainMenu = R.menu.cash_main_menu;
	public static final int mainCash = R.menu.cash_saved_menu;

	// Essentials shopping lists
	public static final int previewMenu = R.menu.shop_preview_menu;
}
