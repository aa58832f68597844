package app.resources;

import brinoria.malayalam.calendar.R;

/** Layout ids under the names the screens use. */
public final class LayoutIds {

	public static final int activityToss = R.layout.activity_toss;

	// Smart Tools screens: number to words, age, BMI, compound interest, world clock, chart, bill, web page

	// Cash counter

	// Essentials shopping lists
	public static final int shopLayout = R.layout.shop_main;
	public static final int shopListRow = R.layout.shop_list_row;
	public static final int deleteDialogLayout = R.layout.shop_confirm_dialog;
	public static final int confirmDialog = R.layout.shop_confirm_dialog;
	public static final int activityList = R.layout.shop_activity_list;
	public static final int itemEditRow = R.layout.shop_item_edit_row;
	public static final int exitDialog = R.layout.shop_exit_dialog;
	public static final int activityItemAdd = R.layout.shop_activity_item_add;
	public static final int spinnerDropdownItem = R.layout.shop_spinner_dropdown_item;
	public static final int shopListAdd = R.layout.shop_list_add;
	public static final int previewLayout = R.layout.shop_preview;
	public static final int pickerDialog = R.layout.shop_picker_dialog;

	// Notes tool

	// Unit converter and interest

	// Tools the hub starts: audio, stopwatch, compass, EMI, GST, percentage, speed, mileage, date, air pressure

	// Smart Tools hub

	// Calendar
}
