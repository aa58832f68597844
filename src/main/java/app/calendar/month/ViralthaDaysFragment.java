/*
 * Shows, for one month and year, which days contain each of three fixed words, as comma-separated
 * lists in txt1, txt2 and txt5. The month comes from the fragment argument "title" and the year
 * from the stored "fess_year". A single query loads every row of that month. Each row's Thithi
 * column, or its Viratha_day column from 2021 on, is tested for each word, and "day weekday" is
 * appended to the matching list. Divider lines take the stored colour code.
 */
package app.calendar.month;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.calendar.DbHelper;
import app.calendar.PrefsHelper;
import brinoria.malayalam.calendar.R;

public class ViralthaDaysFragment extends Fragment {
    PrefsHelper sh;
    DbHelper dh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.viratha_lay_astami, container, false);
        sh = new PrefsHelper();
        dh = new DbHelper(getActivity());
        // getArguments() must be set and hold "title". Its value is compared directly with the
        // month column.
        String month = getArguments().getString("title");
        String year = sh.getString(getActivity(), "fess_year");

        TextView head_txt = (TextView) view.findViewById(R.id.head_txt);
        // The header is hidden here, so the colour and text set on it below show only if it is
        // made visible.
        head_txt.setVisibility(View.GONE);
        TextView txt1 = (TextView) view.findViewById(R.id.txt1);
        TextView txt2 = (TextView) view.findViewById(R.id.txt2);
        TextView txt91 = (TextView) view.findViewById(R.id.txt91);
        TextView txt10 = (TextView) view.findViewById(R.id.txt10);
        TextView txt5 = (TextView) view.findViewById(R.id.txt5);
        TextView txt9 = (TextView) view.findViewById(R.id.txt9);
        View line1 = view.findViewById(R.id.line1);
        View line2 = view.findViewById(R.id.line2);
        View line5 = view.findViewById(R.id.line5);
        View line10 = view.findViewById(R.id.line10);
        View line101 = view.findViewById(R.id.line101);
        View line9 = view.findViewById(R.id.line9);
        LinearLayout last_view = (LinearLayout) view.findViewById(R.id.last_view);


        // Each call parses the same stored colour string again. Color.parseColor throws if that
        // string is not a recognised colour.
        head_txt.setBackgroundColor(Color.parseColor(sh.getString(getActivity(), "color_codee")));
        line1.setBackgroundColor(Color.parseColor(sh.getString(getActivity(), "color_codee")));
        line2.setBackgroundColor(Color.parseColor(sh.getString(getActivity(), "color_codee")));
        line5.setBackgroundColor(Color.parseColor(sh.getString(getActivity(), "color_codee")));
        line5.setBackgroundColor(Color.parseColor(sh.getString(getActivity(), "color_codee")));
        line9.setBackgroundColor(Color.parseColor(sh.getString(getActivity(), "color_codee")));
        line10.setBackgroundColor(Color.parseColor(sh.getString(getActivity(), "color_codee")));
        line101.setBackgroundColor(Color.parseColor(sh.getString(getActivity(), "color_codee")));

        head_txt.setText("ഉപവാസ ദിനങ്ങൾ");

        // One query covers the whole month, and rows are scanned in cursor order, so each list
        // follows that order. The year is later passed to Integer.parseInt, so it must be a plain
        // integer such as "2020", or a NumberFormatException follows.
        Cursor cur = dh.query("select  * from main_table  where  month= '" + month + "' AND year= '" + year + "' ");

        // Before 2021 the fast days are read from the Thithi column, later from Viratha_day
      if (Integer.parseInt(year) < 2021) {

          if (cur.getCount() != 0) {
              // a, a2 and a3 collect matches for the first, second and third word. The three tests
              // are independent, so a row whose text contains two of the words is added to both
              // lists.
              String a = "", a2 = "", a3 = "";
              for (int h = 0; h < cur.getCount(); h++) {
                  cur.moveToPosition(h);
                  {
                      // contains is a substring test, so any value that includes the word counts,
                      // even if it holds other text as well.
                      if (cur.getString(cur.getColumnIndexOrThrow("Thithi")).contains("അഷ്ടമി")) {
                          // An empty list means this is the first match. Later matches are
                          // appended after ", ". For example, days 3 and 17 give "3 W1, 17 W2".
                          if (a.equals("")) {
                              a = cur.getString(cur.getColumnIndexOrThrow("day")) + " " + cur.getString(cur.getColumnIndexOrThrow("weekday"));
                          } else {
                              a = a + ", " + cur.getString(cur.getColumnIndexOrThrow("day")) + " " + cur.getString(cur.getColumnIndexOrThrow("weekday"));
                          }

                      }
                      if (cur.getString(cur.getColumnIndexOrThrow("Thithi")).contains("നവമി")) {
                          if (a2.equals("")) {
                              a2 = cur.getString(cur.getColumnIndexOrThrow("day")) + " " + cur.getString(cur.getColumnIndexOrThrow("weekday"));
                          } else {
                              a2 = a2 + ", " + cur.getString(cur.getColumnIndexOrThrow("day")) + " " + cur.getString(cur.getColumnIndexOrThrow("weekday"));
                          }

                      }
                      if (cur.getString(cur.getColumnIndexOrThrow("Thithi")).contains("ദശമി")) {
                          if (a3.equals("")) {
                              a3 = cur.getString(cur.getColumnIndexOrThrow("day")) + " " + cur.getString(cur.getColumnIndexOrThrow("weekday"));
                          } else {
                              a3 = a3 + ", " + cur.getString(cur.getColumnIndexOrThrow("day")) + " " + cur.getString(cur.getColumnIndexOrThrow("weekday"));
                          }
                      }

                  }
              }
              // The text views are set only when the cursor has rows. For an empty month they keep
              // whatever text the layout gives them.
              txt1.setText(a);
              txt2.setText(a2);
              txt5.setText(a3);
          }

      }else {


          // Same accumulation as the earlier branch, but reading Viratha_day. A year of 2021 or
          // later comes here, for example "2021".
          if (cur.getCount() != 0) {
              String a = "", a2 = "", a3 = "";
              for (int h = 0; h < cur.getCount(); h++) {
                  cur.moveToPosition(h);
              {

                  // Matching is the same substring test on the newer column. A row is added once
                  // per word it contains.
                  if (cur.getString(cur.getColumnIndexOrThrow("Viratha_day")).contains("അഷ്ടമി")) {
                      if (a.equals("")) {
                          a = cur.getString(cur.getColumnIndexOrThrow("day")) + " " + cur.getString(cur.getColumnIndexOrThrow("weekday"));
                      } else {
                          a = a + ", " + cur.getString(cur.getColumnIndexOrThrow("day")) + " " + cur.getString(cur.getColumnIndexOrThrow("weekday"));
                      }

                  }
                  if (cur.getString(cur.getColumnIndexOrThrow("Viratha_day")).contains("നവമി")) {
                      if (a2.equals("")) {
                          a2 = cur.getString(cur.getColumnIndexOrThrow("day")) + " " + cur.getString(cur.getColumnIndexOrThrow("weekday"));
                      } else {
                          a2 = a2 + ", " + cur.getString(cur.getColumnIndexOrThrow("day")) + " " + cur.getString(cur.getColumnIndexOrThrow("weekday"));
                      }

                  }
                  if (cur.getString(cur.getColumnIndexOrThrow("Viratha_day")).contains("ദശമി")) {
                      if (a3.equals("")) {
                          a3 = cur.getString(cur.getColumnIndexOrThrow("day")) + " " + cur.getString(cur.getColumnIndexOrThrow("weekday"));
                      } else {
                          a3 = a3 + ", " + cur.getString(cur.getColumnIndexOrThrow("day")) + " " + cur.getString(cur.getColumnIndexOrThrow("weekday"));
                      }
                  }

              }
              }
              // The three results go to txt1, txt2 and txt5. Other text views in the layout are
              // not written here.
              txt1.setText(a);
              txt2.setText(a2);
              txt5.setText(a3);
          }

      }
        // The one cursor serves both branches and is closed once, after whichever branch ran.
        if (cur != null) {
            cur.close();
        }


        return view;
    }

}
