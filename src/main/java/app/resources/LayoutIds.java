package app.resources;

import brinoria.malayalam.calendar.R;

/** Layout ids under the names the screens use. */
public final class LayoutIds {

	public static final int activityToss = R.layout.activity_toss;

	// Smart Tools screens: number to words, age, BMI, compound interest, world clock, chart, bill, web page

	// Cash counter
	public static final int layoutMain = R.layout.cash_main;
	public static final int mainCash = R.layout.cash_saved;
	public static final int layoutDialog = R.layout.cash_settings_dialog;
	public static final int cashList = R.layout.cash_list;
	public static final int cashRow = R.layout.cash_row;
	public static final int listItem = R.layout.cash_row;
	public static final int confirmDialog = R.layout.cash_confirm_dialog;
	public static final int activityAdd = R.layout.cash_add;

	// Essentials shopping lists

	// Notes tool

	// Unit converter and interest

	// Tools the hub starts: audio, stopwatch, compass, EMI, GST, percentage, speed, mileage, date, air pressure

	// Smart Tools hub

	// Calendar
}
