package common;

import brinoria.malayalam.calendar.R;

/** Animation ids under the names the screens use. */
public final class AnimationIds {

	public static final int coinFlip = R.anim.coin_flip;
}
