package app.resources;

import brinoria.malayalam.calendar.R;

/** Layout ids under the names the screens use. */
public final class LayoutIds {

	public static final int activityToss = R.layout.activity_toss;

	// Smart Tools screens: number to words, age, BMI, compound interest, world clock, chart, bill, web page

	// Cash counter

	// Essentials shopping lists

	// Notes tool

	// Unit converter and interest

	// Tools the hub starts: audio, stopwatch, compass, EMI, GST, percentage, speed, mileage, date, air pressure
	public static final int activityAudio = R.layout.tool_audio;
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

	// Calendar
}
