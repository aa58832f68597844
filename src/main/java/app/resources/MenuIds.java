package app.resources;

public final class MenuIds {

	/**
	 * These are compile-time constants. 2131558401 and 2131558402 have no field here.
	 */
	public static final int menuIdA = 2131558400;
	public static final int menuIdB = 2131558403;
	public static final int menuIdC = 2131558404;

}
