package app.resources;

import brinoria.malayalam.calendar.R;

/** String-array ids under the names the screens use. */
public final class StringArrayIds {

	// Smart Tools screens: number to words, age, BMI, compound interest, world clock, chart, bill, web page
	public static final int chartLabels = R.array.tools_hw_boys_labels;
	public static final int altChartLabels = R.array.tools_hw_girls_labels;
	public static final int chartValues = R.array.tools_hw_boys_values;
	public static final int altChartValues = R.array.tools_hw_girls_values;
}
