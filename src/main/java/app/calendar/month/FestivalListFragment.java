/*
 * Builds a scrolling list of one year's festival days, grouped under month headers. The year and a
 * title come from PrefsHelper. The title picks which festival column of main_table is filtered on
 * and shown. For each month name in CalendarUtils.malayalamMonths, one query fetches the rows
 * where that column is not '-'. A month with matches adds a head_lay header and one child_lay row
 * per match, both coloured with the stored colour code. Months without matches add nothing, so the
 * child count of listt after the loop decides whether the empty message is shown.
 */
package app.calendar.month;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;
import brinoria.malayalam.calendar.R;

public class FestivalListFragment extends Fragment {
    /**
     * Both helpers are created anew in every onCreateView call, so these fields only hold them
     * while the view is built.
     */
    PrefsHelper sh;
    DbHelper dh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // list_layy3 supplies listt, which holds one section per month, plus the container and
        // text view for the empty message.
        final View view = inflater.inflate(R.layout.list_layy3, container, false);
        sh = new PrefsHelper();
        dh = new DbHelper(getActivity());
        String year = sh.getString(getActivity(), "fess_year");

        LinearLayout listt = (LinearLayout) view.findViewById(R.id.listt);
        LinearLayout txtx_layy = (LinearLayout) view.findViewById(R.id.txtx_layy);
        ScrollView scroll = (ScrollView) view.findViewById(R.id.scroll);
        TextView empty_txt = (TextView) view.findViewById(R.id.empty_txt);

        // One query runs per month, in array order, so sections appear in the same order as
        // CalendarUtils.malayalamMonths.
        for (int k = 0; k < CalendarUtils.malayalamMonths.length; k++) {
            Cursor cur2 = null;

            // The stored title is compared with three fixed strings. The branch that matches picks
            // the column used both in this filter and in the row text built below, so the two
            // if-chains must list the same titles in step.
            if (sh.getString(getActivity(), "fess_title").equals("ഹിന്ദു ഉത്സവങ്ങൾ")) {

                // A column value of '-' marks a day without a festival of this kind. The month
                // name and the year are placed into the SQL as quoted literals.
                cur2 = dh.query("SELECT *  FROM main_table  WHERE not hindu_festivals = '-' AND month= '" + CalendarUtils.malayalamMonths[k] + "' AND year= '" + year + "'");


            } else if (sh.getString(getActivity(), "fess_title").equals("മുസ്ലിം ഉത്സവങ്ങൾ")) {

                cur2 = dh.query("SELECT *  FROM main_table  WHERE not muslim_festivals = '-' AND month= '" + CalendarUtils.malayalamMonths[k] + "' AND year= '" + year + "'");


            } else if (sh.getString(getActivity(), "fess_title").equals("ക്രിസ്ത്യൻ ഉത്സവങ്ങൾ")) {

                cur2 = dh.query("SELECT *  FROM main_table  WHERE not christian_festivals = '-' AND month= '" + CalendarUtils.malayalamMonths[k] + "' AND year= '" + year + "'");


            }


            // A month with no matching rows gets no header, so listt keeps zero children when no
            // month matches.
            if (cur2.getCount() != 0) {
                LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The header is inflated without a parent and attached to listt only after all its
                // rows are added.
                View including_lay = inflater1.inflate(R.layout.head_lay, null);
                TextView head_txt = (TextView) including_lay.findViewById(R.id.head_txt);
                head_txt.setText(CalendarUtils.malayalamMonths[k]);
                // Color.parseColor throws IllegalArgumentException when the stored string is not a
                // colour it recognises, such as "#RRGGBB".
                head_txt.setBackgroundColor(Color.parseColor(sh.getString(getActivity(), "color_codee")));
                LinearLayout child_lay = (LinearLayout) including_lay.findViewById(R.id.child_lay);

                String txtx = "";
                // Rows are visited by position, from 0 to getCount() - 1, so they appear in the
                // order the cursor returns them.
                for (int p = 0; p < cur2.getCount(); p++) {
                    cur2.moveToPosition(p);

                    if (sh.getString(getActivity(), "fess_title").equals("ഹിന്ദു ഉത്സവങ്ങൾ")) {

                        // Row text is the day, one space, the weekday, three spaces and the
                        // festival text. For example, day "5", weekday W and festival F give "5 W
                        // F".
                        txtx = cur2.getString(cur2.getColumnIndexOrThrow("day")) + " " + cur2.getString(cur2.getColumnIndexOrThrow("weekday")) + "   " + cur2.getString(cur2.getColumnIndexOrThrow("hindu_festivals"));

                    } else if (sh.getString(getActivity(), "fess_title").equals("മുസ്ലിം ഉത്സവങ്ങൾ")) {

                        txtx = cur2.getString(cur2.getColumnIndexOrThrow("day")) + " " + cur2.getString(cur2.getColumnIndexOrThrow("weekday")) + "   " + cur2.getString(cur2.getColumnIndexOrThrow("muslim_festivals"));

                    } else if (sh.getString(getActivity(), "fess_title").equals("ക്രിസ്ത്യൻ ഉത്സവങ്ങൾ")) {

                        txtx = cur2.getString(cur2.getColumnIndexOrThrow("day")) + " " + cur2.getString(cur2.getColumnIndexOrThrow("weekday")) + "   " + cur2.getString(cur2.getColumnIndexOrThrow("christian_festivals"));

                    }

                    LayoutInflater inflater11 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View including_lay1 = inflater11.inflate(R.layout.child_lay, null);
                    TextView chid_txt = (TextView) including_lay1.findViewById(R.id.chid_txt);
                    View line = including_lay1.findViewById(R.id.line);
                    chid_txt.setText("" + txtx);
                    line.setBackgroundColor(Color.parseColor(sh.getString(getActivity(), "color_codee")));
                    child_lay.addView(including_lay1);
                }
                listt.addView(including_lay);
            }
            // Each month's cursor is closed before the next query runs, so at most one cursor is
            // open at a time.
            cur2.close();
        }
        // The empty message and its container are shown only when no month added a section.
        txtx_layy.setVisibility(listt.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        empty_txt.setVisibility(listt.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        return view;
    }

}
