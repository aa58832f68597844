package app.resources;

import brinoria.malayalam.calendar.R;

/** Drawable ids under the names the screens use. */
public final class DrawableIds {

	public static final int coinFront = R.drawable.coin_front;
	public static final int coinBack = R.drawable.coin_back;

}
