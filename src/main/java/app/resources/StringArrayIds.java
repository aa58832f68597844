package app.resources;

import brinoria.malayalam.calendar.R;

/** String-array ids under the names the screens use. */
public final class StringArrayIds {

}
