package app.resources;

import brinoria.malayalam.calendar.R;

/** Drawable ids under the names the screens use. */
public final class DrawableIds {

	public static final int coinFront = R.drawable.coin_front;
	public static final int coinBack = R.drawable.coin_back;

	// Smart Tools screens: number to words, age, BMI, compound interest, world clock, chart, bill, web page
	public static final int underweight = R.drawable.tools_bmi_underweight;
	public static final int normal = R.drawable.tools_bmi_normal;
	public static final int overweight = R.drawable.tools_bmi_overweight;
	public static final int obese = R.drawable.tools_bmi_obese;
	public static final int chart = R.drawable.tools_chart_boys;
	public static final int altChart = R.drawable.tools_chart_girls;

	// Cash counter
	public static final int drawableDelete = R.drawable.cash_delete;

	// Unit converter and interest
	public static final int simpleInterest = R.drawable.unit_simple_interest;

	// Carousel
	public static final int firstPageImage = R.drawable.carousel_first;
	public static final int secondPageImage = R.drawable.carousel_second;
	public static final int thirdPageImage = R.drawable.carousel_third;
	public static final int fourthPageImage = R.drawable.carousel_fourth;

	/**
	 * These are inlined into callers at compile time, so an edit needs those callers recompiled.
	 */
	public static final int drawableIdA = 2131755088;
	public static final int drawableIdB = 2131755172;
	public static final int drawableIdC = 2131755180;
	public static final int drawableIdD = 2131755186;
}
