package app.resources;

public final class DrawableIds2 {

	/**
	 * These are inlined into callers at compile time, so an edit needs those callers recompiled.
	 */
	public static final int drawableIdA = 2131755088;
	public static final int drawableIdB = 2131755172;
	public static final int drawableIdC = 2131755180;
	public static final int drawableIdD = 2131755186;

}
