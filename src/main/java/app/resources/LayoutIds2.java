package app.resources;

import brinoria.malayalam.calendar.R;

public final class LayoutIds2 {

	/**
	 * This is the only constant here, and it is inlined into every reader.
	 */
	public static final int layoutIdA = 2131951617;

	// Smart Tools screens: number to words, age, BMI, compound interest, world clock, chart, bill, web page

	// Cash counter
	public static final int keypadLayout = R.xml.cash_keypad;
	public static final int keyboard = R.xml.cash_keypad;

	// Essentials shopping lists

	// Notes tool

	// Unit converter and interest

	// Tools the hub starts: audio, stopwatch, compass, EMI, GST, percentage, speed, mileage, date, air pressure

	// Smart Tools hub

	// Calendar
}
