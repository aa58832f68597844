/*
 * Holds an icon view and two text views for one list row.
 */
package app.calendar;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
     ImageView icon;
     TextView titleText;
     TextView subtitleText;
}
