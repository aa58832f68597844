package app.resources;

import brinoria.malayalam.calendar.R;

/** Layout ids under the names the screens use. */
public final class LayoutIds {

	public static final int activityToss = R.layout.activity_toss;

	// Smart Tools screens: number to words, age, BMI, compound interest, world clock, chart, bill, web page
	public static final int activityNumberWord = R.layout.tools_activity_number_word;
	public static final int activity_age_diff = R.layout.tools_activity_age_diff;
	public static final int activityBmi = R.layout.tools_activity_bmi;
	public static final int activityBmirange = R.layout.tools_activity_bmirange;
	public static final int activityCompoundInterest = R.layout.tools_activity_compound_interest;
	public static final int resultWebView = R.layout.tools_result_web_view;
	public static final int clockActivity = R.layout.tools_activity_clock;
	public static final int timeZoneItem = R.layout.tools_item_clock_zone;
	public static final int confirmDialog = R.layout.tools_dialog_confirm;
	public static final int activityFilterTimeZone = R.layout.tools_activity_filter_time_zone;
	public static final int itemTimeZone = R.layout.tools_item_filter_zone;
	public static final int activityHwChart = R.layout.tools_activity_hw_chart;
	public static final int activityEbMain = R.layout.tools_activity_eb_main;
	public static final int dialogResult = R.layout.tools_dialog_eb_result;
	public static final int dialogReading = R.layout.tools_dialog_eb_reading;
	public static final int activityWebview = R.layout.tools_activity_webview;

	// Cash counter

	// Essentials shopping lists

	// Notes tool

	// Unit converter and interest

	// Tools the hub starts: audio, stopwatch, compass, EMI, GST, percentage, speed, mileage, date, air pressure

	// Smart Tools hub

	// Calendar
}
