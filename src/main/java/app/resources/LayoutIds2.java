package app.resources;

public final class LayoutIds2 {

	/**
	 * This is the only constant here, and it is inlined into every reader.
	 */
	public static final int layoutIdA = 2131951617;

	// Smart Tools screens: number to words, age, BMI, compound interest, world clock, chart, bill, web page

	// Cash counter

	// Essentials shopping lists

	// Notes tool

	// Unit converter and interest

	// Tools the hub starts: audio, stopwatch, compass, EMI, GST, percentage, speed, mileage, date, air pressure

	// Smart Tools hub

	// Calendar
}
