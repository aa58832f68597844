package app.resources;

public final class RawIds {

	/**
	 * Values rise in field order. 2131689475, between tossStartSound and secondTileSound, has no
	 * field.
	 */
	public static final int firstTileSound = 2131689472;
	public static final int tossResultSound = 2131689473;
	public static final int tossStartSound = 2131689474;
	public static final int secondTileSound = 2131689476;

}
