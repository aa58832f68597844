/*
 * Supplies the weekday header cells as plain TextViews built in code, one per entry in names, with
 * no layout inflation.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The weekday header of the month grid: one centred cell per name, in white on the coloured band.
 */
public class WeekdayAdapter extends BaseAdapter {

    private final Context context;
    private final String[] names;

    public WeekdayAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view is taken only when it is a TextView; otherwise a new one is made.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        // 6 dp is converted to pixels and truncated, so a density of 1.5 gives 9 px of padding top
        // and bottom.
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setTextColor(Color.WHITE);
        cell.setText(names[position]);
        return cell;
    }
}
