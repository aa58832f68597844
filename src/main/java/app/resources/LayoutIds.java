/*
 * Maps the names screens use to layout resource ids, plus one R.xml id, for the Smart Tools, cash
 * counter, shopping list, notes, unit converter and hub screens. Several names resolve to the same
 * resource, so editing that resource changes every screen that uses any of those names.
 */
package app.resources;

import brinoria.malayalam.calendar.R;

/** Layout ids under the names the screens use. */
public final class LayoutIds {

	public static final int activityToss = R.layout.activity_toss;

	// Smart Tools screens: number to words, age, BMI, compound interest, world clock, chart, bill, web page
	public static final int activityNumberWord = R.layout.tools_activity_number_word;
	/**
	 * Kept in snake case as written; callers refer to it by this exact name.
	 */
	public static final int activity_age_diff = R.layout.tools_activity_age_diff;
	public static final int activityBmi = R.layout.tools_activity_bmi;
	public static final int activityBmirange = R.layout.tools_activity_bmirange;
	public static final int activityCompoundInterest = R.layout.tools_activity_compound_interest;
	public static final int resultWebView = R.layout.tools_result_web_view;
	public static final int clockActivity = R.layout.tools_activity_clock;
	public static final int timeZoneItem = R.layout.tools_item_clock_zone;
	public static final int activityFilterTimeZone = R.layout.tools_activity_filter_time_zone;
	/**
	 * itemTimeZone and timeZoneItem are different layouts: the first is the filter list row, the
	 * second the clock zone row.
	 */
	public static final int itemTimeZone = R.layout.tools_item_filter_zone;
	public static final int activityHwChart = R.layout.tools_activity_hw_chart;
	public static final int activityEbMain = R.layout.tools_activity_eb_main;
	/**
	 * These two dialogs are the eb bill layouts, one for the result and one for the reading.
	 */
	public static final int dialogResult = R.layout.tools_dialog_eb_result;
	public static final int dialogReading = R.layout.tools_dialog_eb_reading;
	/**
	 * This is separate from resultWebView: the webview screen and the result page each have their
	 * own layout.
	 */
	public static final int activityWebview = R.layout.tools_activity_webview;

	// Cash counter
	public static final int layoutMain = R.layout.cash_main;
	/**
	 * Resolves to cash_saved, while layoutMain resolves to cash_main.
	 */
	public static final int mainCash = R.layout.cash_saved;
	public static final int layoutDialog = R.layout.cash_settings_dialog;
	public static final int cashList = R.layout.cash_list;
	/**
	 * cashRow and the next line share cash_row, so a change to that row layout reaches both users.
	 */
	public static final int cashRow = R.layout.cash_row;
	public static final int listItem = R.layout.cash_row;
	public static final int confirmDialog = R.layout.cash_confirm_dialog;
	public static final int activityAdd = R.layout.cash_add;
	/**
	 * Both keypad names hold the same id, taken from R.xml rather than R.layout.
	 */
	public static final int keypadLayout = R.xml.cash_keypad;
	public static final int keyboard = R.xml.cash_keypad;

	// Essentials shopping lists
	public static final int shopLayout = R.layout.shop_main;
	public static final int shopListRow = R.layout.shop_list_row;
	/**
	 * The shopping list's delete dialog reuses the cash counter's confirm dialog layout, the same
	 * id as confirmDialog.
	 */
	public static final int deleteDialogLayout = R.layout.cash_confirm_dialog;
	public static final int activityList = R.layout.shop_activity_list;
	public static final int itemEditRow = R.layout.shop_item_edit_row;
	public static final int exitDialog = R.layout.shop_exit_dialog;
	public static final int activityItemAdd = R.layout.shop_activity_item_add;
	public static final int spinnerDropdownItem = R.layout.shop_spinner_dropdown_item;
	public static final int shopListAdd = R.layout.shop_list_add;
	public static final int previewLayout = R.layout.shop_preview;
	public static final int pickerDialog = R.layout.shop_picker_dialog;

	// Notes tool
	public static final int activityNotes = R.layout.note_activity;
	public static final int noteDialog = R.layout.note_dialog;
	/**
	 * Rows of the notes history list.
	 */
	public static final int historyItem = R.layout.note_history_item;

	// Unit converter and interest
	public static final int resultRow = R.layout.unit_result_row;
	public static final int unitConverter = R.layout.unit_converter;
	public static final int fragmentInterest = R.layout.unit_interest_fragment;
	public static final int activityUnit = R.layout.unit_activity;
	public static final int activitySimpleInterest = R.layout.unit_simple_interest_activity;

	// Tools the hub starts: audio, stopwatch, compass, EMI, GST, percentage, speed, mileage, date, air pressure
	public static final int activityAudio = R.layout.tool_audio;
	/**
	 * Each tool the hub starts has its own layout under the tool_ prefix.
	 */
	public static final int activityStopwatch = R.layout.tool_stopwatch;
	public static final int activityCompass = R.layout.tool_compass;
	public static final int activityEmi = R.layout.tool_emi;
	public static final int activityGst = R.layout.tool_gst;
	public static final int activityPercentage = R.layout.tool_percentage;
	public static final int activitySpeed = R.layout.tool_speed;
	public static final int activityMileage = R.layout.tool_mileage;
	public static final int activityDatePlus = R.layout.tool_date;
	public static final int activityAirPressure = R.layout.tool_air;

	// Smart Tools hub
	public static final int activityMain = R.layout.hub_main;
	/**
	 * The hub's second layout, a dialog alongside the main hub screen.
	 */
	public static final int trackerDialog = R.layout.hub_tracker_dialog;

	// Carousel
	public static final int fragmentImagePage = R.layout.carousel_fragment_image_page;

	/**
	 * This constant is inlined into every reader.
	 */
	public static final int layoutIdA = 2131951617;
}
