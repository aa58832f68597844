/*
 * Binds one notes row per index of five parallel arrays, with descriptions setting the count, so
 * the other arrays must be at least as long. getView reuses or inflates the row view and sets
 * every part of it on each call, so a reused row carries nothing over from the note it showed
 * before.
 */
package adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import brinoria.malayalam.calendar.R;

/**
 * The notes lists: one row per note with its text, date and time; a bell when it has a reminder
 * (isremaind 1), and the text struck through once the note is closed (isclose other than 0).
 */
public class NotesAdapter extends BaseAdapter {

    private final Context context;
    private final String[] descriptions;
    private final String[] dates;
    private final String[] times;
    private final int[] remindFlags;
    private final int[] closedFlags;

    public NotesAdapter(Context context, String[] descriptions, String[] dates, String[] times, int[] remindFlags, int[] closedFlags) {
        this.context = context;
        this.descriptions = descriptions;
        this.dates = dates;
        this.times = times;
        this.remindFlags = remindFlags;
        this.closedFlags = closedFlags;
    }

    @Override
    public int getCount() {
        return descriptions.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the note text, not its date or an id.
        return descriptions[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.notes_adapter_row, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.notes_row_des);
        TextView date = (TextView) convertView.findViewById(R.id.notes_row_date);
        TextView time = (TextView) convertView.findViewById(R.id.notes_row_time);
        ImageView bell = (ImageView) convertView.findViewById(R.id.notes_row_bell);
        text.setText(descriptions[position]);
        date.setText(dates[position]);
        time.setText(times[position]);
        // The image is set on every row and only its visibility changes; any flag other than 1
        // hides it.
        bell.setImageResource(R.drawable.remaindnr);
        bell.setVisibility(remindFlags[position] == 1 ? View.VISIBLE : View.GONE);
        // The strike-through bit is set or cleared explicitly because a reused row keeps its old
        // paint flags. OR and AND-NOT change only that bit and keep the others.
        if (closedFlags[position] != 0) {
            text.setPaintFlags(text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            text.setPaintFlags(text.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return convertView;
    }
}
