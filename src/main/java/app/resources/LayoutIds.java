package app.resources;

import brinoria.malayalam.calendar.R;

/** Layout ids under the names the screens use. */
public final class LayoutIds {

	public static final int activityToss = R.layout.activity_toss;

}
