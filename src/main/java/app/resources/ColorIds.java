package app.resources;

public final class ColorIds {

	/**
	 * Values rise from A to D. 2131689475, between C and D, has no field.
	 */
	public static final int colorIdA = 2131689472;
	public static final int colorIdB = 2131689473;
	public static final int colorIdC = 2131689474;
	public static final int colorIdD = 2131689476;

}
