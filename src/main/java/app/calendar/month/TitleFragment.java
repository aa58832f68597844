/*
 * Builds the fasting summary for one month. It reads the month argument and the saved year, tints
 * the dividers with the saved colour, and queries every main_table row of that month. It then
 * fills each text view with the days whose chosen column mentions that kind. One cursor serves
 * every list and is closed along with the database once the views are set.
 */
package app.calendar.month;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.calendar.DbHelper;
import app.calendar.PrefsHelper;
import brinoria.malayalam.calendar.R;

/**
 * The fasting days of one month (argument "title") of the saved year (pref "fess_year"), one
 * "day weekday" list per kind, as the month view's fasting section shows them: from 2020 on six kinds
 * read from Viratha_day, before that four, from Thithi and (pradosham) importan_days.
 */
public class TitleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viratha_lay1, container, false);
        PrefsHelper prefs = new PrefsHelper();
        // The fragment must be created with arguments holding "title"; without them getArguments()
        // is null here.
        String month = getArguments().getString("title");
        String year = prefs.getString(getActivity(), "fess_year");
        // color_codee must already hold a colour string such as "#CC004C"; the empty default from
        // PrefsHelper makes parseColor throw.
        int color = Color.parseColor(prefs.getString(getActivity(), "color_codee"));

        TextView header = (TextView) view.findViewById(R.id.head_txt);
        header.setVisibility(View.GONE);
        for (int id : new int[]{R.id.line1, R.id.line2, R.id.line5, R.id.line9, R.id.line10, R.id.line101}) {
            view.findViewById(id).setBackgroundColor(color);
        }

        DbHelper dbHelper = new DbHelper(getActivity());
        Cursor cursor = dbHelper.query("select * from main_table where month = ? AND year = ?", month, year);
        // fess_year must be numeric: for example, 2021 takes the six-list branch and 2019 the
        // four-list one.
        if (Integer.parseInt(year) >= 2020) {
            // Only the newer branch reveals this view; the older one leaves it as the layout sets
            // it.
            view.findViewById(R.id.last_view).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.txt1)).setText(days(cursor, "Viratha_day", "കറുത്തവാവ്"));
            ((TextView) view.findViewById(R.id.txt2)).setText(days(cursor, "Viratha_day", "വെളുത്തവാവ്"));
            ((TextView) view.findViewById(R.id.txt5)).setText(days(cursor, "Viratha_day", "ഏകാദശി"));
            ((TextView) view.findViewById(R.id.txt9)).setText(days(cursor, "Viratha_day", "പ്രദോഷ"));
            ((TextView) view.findViewById(R.id.txt91)).setText(days(cursor, "Viratha_day", "ഷഷ്ഠി"));
            ((TextView) view.findViewById(R.id.txt10)).setText(days(cursor, "Viratha_day", "ചതുർഥി"));
        } else {
            ((TextView) view.findViewById(R.id.txt1)).setText(days(cursor, "Thithi", "കറുത്തവാവ്"));
            ((TextView) view.findViewById(R.id.txt2)).setText(days(cursor, "Thithi", "വെളുത്തവാവ്"));
            ((TextView) view.findViewById(R.id.txt5)).setText(days(cursor, "Thithi", "ഏകാദശി"));
            ((TextView) view.findViewById(R.id.txt9)).setText(days(cursor, "importan_days", "പ്രദോഷം"));
        }
        cursor.close();
        dbHelper.close();
        return view;
    }

    /** "day weekday" of each row whose column contains the term, joined by ", ". */
    static String days(Cursor cursor, String column, String term) {
        StringBuilder list = new StringBuilder();
        // Moving by absolute position makes each call start at the first row, wherever an earlier
        // call left the cursor, so one cursor serves all calls.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            // A plain substring test, so the term matches any cell that includes it. Every row's
            // column must be non-null, or this throws.
            if (cursor.getString(cursor.getColumnIndexOrThrow(column)).contains(term)) {
                if (list.length() > 0) {
                    list.append(", ");
                }
                // Two matching rows with days 3 and 17 give "3 <weekday>, 17 <weekday>", while no
                // match leaves an empty string.
                list.append(cursor.getString(cursor.getColumnIndexOrThrow("day"))).append(' ')
                        .append(cursor.getString(cursor.getColumnIndexOrThrow("weekday")));
            }
        }
        return list.toString();
    }
}
