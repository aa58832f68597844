/*
 * Renders each month-grid cell from ten parallel arrays indexed by cell position, so every array
 * must be at least as long as days. getView inflates or reuses a cell view and fills its two
 * texts. It then either tags the cell as padding and stops, or works out the colour, icon and note
 * mark from the same index. virathaIcon supplies the fasting icon and
 * CalendarUtils.weekdayNameToIndex supplies the Sunday test.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.calendar.CalendarUtils;
import brinoria.malayalam.calendar.R;

/**
 * The day cells of the month grid, padding cells ("") included. A day cell shows its day and Malayalam
 * day, red on holidays (flag "1") and Sundays, the icon of its fasting day or else of a muhurtham day,
 * and a note mark ("01" a note, "11" a note with a reminder). The date_txt view carries the cell's date
 * as its tag, "no" on padding cells.
 */
public class DayGridAdapter extends BaseAdapter {

    /**
     * Each array is read at the same position, one slot per grid cell, and the adapter only reads
     * the arrays passed in.
     */
    private final Context context;
    private final String[] days;
    private final String[] dates;
    private final String[] malayalamDays;
    private final String[] holidayFlags;
    private final String[] noteFlags;
    private final String[] muhurthamDates;
    private final String[] virathaFlags;
    private final String[] virathaNames;
    private final String[] weekdays;

    public DayGridAdapter(Context context, String[] days, String[] dates, String[] malayalamDays, String[] holidayFlags,
                          String[] noteFlags, String[] muhurthamDates, String[] virathaFlags, String[] virathaNames,
                          String[] weekdays) {
        this.context = context;
        this.days = days;
        this.dates = dates;
        this.malayalamDays = malayalamDays;
        this.holidayFlags = holidayFlags;
        this.noteFlags = noteFlags;
        this.muhurthamDates = muhurthamDates;
        this.virathaFlags = virathaFlags;
        this.virathaNames = virathaNames;
        this.weekdays = weekdays;
    }

    @Override
    public int getCount() {
        // days sets the cell count, so if any other array is shorter, getView throws
        // ArrayIndexOutOfBoundsException.
        return days.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the cell's date string, which is "" for a padding cell.
        return dates[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.day_grid_cell, parent, false);
        }
        TextView dayText = (TextView) convertView.findViewById(R.id.date_txt);
        TextView malayalamText = (TextView) convertView.findViewById(R.id.day_cell_malayalam);
        ImageView icon = (ImageView) convertView.findViewById(R.id.day_cell_icon);
        ImageView note = (ImageView) convertView.findViewById(R.id.day_cell_note);

        dayText.setText(days[position]);
        malayalamText.setText(malayalamDays[position]);
        // Both images are hidden first because a reused view may still show the previous cell's
        // icon or note.
        icon.setVisibility(View.GONE);
        note.setVisibility(View.GONE);
        // Padding cells stop here with only their texts set, so no colour, icon or note is applied
        // to them.
        if (dates[position].equals("")) {
            dayText.setTag("no");
            return convertView;
        }
        dayText.setTag(dates[position]);

        // weekdayNameToIndex also returns 0 for a name it does not match, so such a cell is shown
        // red as well.
        boolean red = holidayFlags[position].equals("1") || CalendarUtils.weekdayNameToIndex(weekdays[position]) == 0;
        dayText.setTextColor(red ? Color.RED : Color.BLACK);

        // The fasting icon wins, and the muhurtham icon is used only when this gives 0. For
        // example, a fasting flag "1" whose name virathaIcon does not match, together with
        // muhurtham "1", shows the muhurtham icon.
        int iconId = virathaFlags[position].equals("1") ? virathaIcon(virathaNames[position]) : 0;
        if (iconId == 0 && muhurthamDates[position].equals("1")) {
            iconId = R.drawable.subamuhurtham;
        }
        if (iconId != 0) {
            icon.setImageResource(iconId);
            icon.setVisibility(View.VISIBLE);
        }
        // Any other note flag leaves the mark hidden.
        if (noteFlags[position].equals("01")) {
            note.setImageResource(R.drawable.remaind);
            note.setVisibility(View.VISIBLE);
        } else if (noteFlags[position].equals("11")) {
            note.setImageResource(R.drawable.remaindnr);
            note.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /** The same names and icons as the day view's festival icons. */
    private static int virathaIcon(String name) {
        // The first two names match anywhere in the text and the rest only as the whole name.
        // Checks run in order, so the first match wins, and 0 means no icon.
        if (name.contains("കറുത്തവാവ്")) {
            return R.drawable.blackmoon;
        } else if (name.contains("വെളുത്തവാവ്")) {
            return R.drawable.fullmoon;
        } else if (name.equals("ഏകാദശി")) {
            return R.drawable.ekadasi;
        } else if (name.equals("പ്രദോഷം")) {
            return R.drawable.pirathoosam;
        } else if (name.equals("ഷഷ്ഠി")) {
            return R.drawable.shasti;
        } else if (name.equals("ചതുർഥി")) {
            return R.drawable.chaturthi;
        }
        return 0;
    }
}
