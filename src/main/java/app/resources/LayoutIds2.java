package app.resources;

public final class LayoutIds2 {

	/**
	 * This is the only constant here, and it is inlined into every reader.
	 */
	public static final int layoutIdA = 2131951617;

}
