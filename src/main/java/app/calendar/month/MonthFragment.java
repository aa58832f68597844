/*
 * Shows one calendar month: the "title" argument gives a month and year, rows of main_table for
 * that month fill a day grid, and lists of fasting days, muhurtham days and five kinds of event
 * are stacked below the grid. onCreateView binds the views, opens a private notes database, wires
 * the buttons and grid, and posts a delayed first call to loadMonthData. onResume applies the
 * stored theme colour, rebuilds every list under mainLayout and reloads the grid after a long
 * press. loadMonthData builds parallel per-day arrays and pads them so the first day sits under
 * its weekday and the grid has 35 or 42 cells. The fields month, year and longPressed are shared
 * by all these steps.
 */
package app.calendar.month;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Calendar;

import adapter.DayGridAdapter;
import adapter.WeekdayAdapter;

import app.calendar.AdFragment;
import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;

import brinoria.malayalam.calendar.ExpandableHeightGridView;
import brinoria.malayalam.calendar.Notes_Fragment;
import brinoria.malayalam.calendar.Notes_List;
import brinoria.malayalam.calendar.R;
import brinoria.malayalam.calendar.Temp_date_2;
import brinoria.malayalam.calendar.Temp_month_1;
import brinoria.malayalam.calendar.color_Activity;

/**
 * Implements AdFragment so the host can call loadAds. The views are bound in onCreateView, and
 * every later method assumes they are set.
 */
public class MonthFragment extends Fragment implements AdFragment {
    PrefsHelper prefs;
    DbHelper dbHelper;
    CollapsingToolbarLayout collapsingToolbar;
    Toolbar toolbar;
    RelativeLayout appBarLayout;
    TextView titleText;
    RelativeLayout titleLayout;
    TextView malayalamMonthText;
    LinearLayout contentLayout;
    RelativeLayout adLayout;
    LinearLayout adsLayout;
    LinearLayout mainLayout;
    TextView loadingText;
     ExpandableHeightGridView weekdayGrid;
     ExpandableHeightGridView dateGrid;
    /**
     * Labels for the weekday header grid, given to WeekdayAdapter each time onResume runs.
     */
    String[] weekdayNames = {"ഞാ", "തി", "ചൊ", "ബു", "വ്യാ", "വെ", "ശ"};
    /**
     * Replaced by the weekday of the first row that loadMonthData reads. Its index in
     * CalendarUtils.weekdayNameToIndex is the number of blank cells placed before day one.
     */
    String firstWeekday = "Sunday";

    /**
     * Parallel arrays with one entry per main_table row of the month, so index i describes the
     * same day in each. loadMonthData reallocates them for every load that finds rows.
     */
    String[] days;
    String[] dates;
    String[] weekdays;
    String[] malayalamDays;
    String[] holidayFlags;
    String[] noteFlags;
    String[] muhurthamDates;
    String[] virathaFlags;
    String[] virathaNames;
    /**
     * Separate notes database opened in onCreateView and closed in onDestroyView. It is used for
     * the note flags and for the long-press lookup.
     */
    SQLiteDatabase db;
    Calendar calendar;
    int dataLoaded = 0;
    /**
     * Parsed from the "title" argument in onCreateView. Every query in this class matches these
     * values against the month and year columns as text.
     */
    String month = "";
    int year = 0;
    /**
     * Set to 1 by any long press on the grid. The delayed first load in onCreateView is then
     * skipped, and onResume reloads the grid instead.
     */
    int longPressed = 0;


    @Override
    public void onResume() {
        super.onResume();

        // A missing colour is stored as a default first, because Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse. Every later read of "color_codee"
        // relies on this value being present.
        if(prefs.getString(getActivity(),"color_codee").equals("")){
            prefs.putString(getActivity(),"color_codee","#CC004C");
        }
        collapsingToolbar.setContentScrimColor(Color.parseColor(prefs.getString(getActivity(),"color_codee")));
        toolbar.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(),"color_codee")));
        appBarLayout.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(),"color_codee")));
        titleText.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(),"color_codee")));
        titleLayout.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(),"color_codee")));
        contentLayout.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(),"color_codee")));
        // The weekday header adapter is rebuilt on each resume.
        WeekdayAdapter weekdayAdapter = new WeekdayAdapter(getActivity(), weekdayNames);
        weekdayGrid.setAdapter(weekdayAdapter);
        // The lists are cleared before they are added again, so each return to the fragment does
        // not stack a second copy. Sections are added in this order: fasting, muhurtham, holidays,
        // hindu, muslim, christian and important days.
        mainLayout.removeAllViews();
        addVirathaSection(month, "" + year);
        addMuhurthamSection(month, "" + year);
        addEventSection("Holidays", month, "" + year);
        addEventSection("hindu_festivals", month, "" + year);
        addEventSection("muslim_festivals", month, "" + year);
        addEventSection("christian_festivals", month, "" + year);
        addEventSection("importan_days", month, "" + year);

        // The first fill of the grid comes from the delayed runnable in onCreateView. The grid is
        // reloaded here only after a long press, so the note flags pick up notes changed in the
        // notes screens.
        if (longPressed == 1) {
            loadMonthData();
        }

        // The ad container is shown or hidden on every resume, depending on current network
        // availability.
        if (CalendarUtils.isNetworkAvailable(getActivity())) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads every main_table row for the current month and year, sets both titles, builds the
     * per-day arrays and a padded DayGridAdapter. With zero rows it only closes the cursor and
     * hides the loading text, so the grid keeps whatever adapter it had before.
     */
    public void loadMonthData() {
        String malayalamMonthName = "";
        // Values are inserted as quoted text, so the month must match the stored month column
        // exactly.
        Cursor cursor = dbHelper.query("select * from main_table  where year = '" + year + "' AND month = '" + month + "'");
        int count = cursor.getCount();
        // For example, month "March" with year 2021 gives the title "March - 2021".
        titleText.setText(month + " - " + year);

        if (count != 0) {
            days = new String[count];
            dates = new String[count];
            weekdays = new String[count];
            malayalamDays = new String[count];
            holidayFlags = new String[count];
            muhurthamDates = new String[count];
            virathaFlags = new String[count];
            virathaNames = new String[count];
            noteFlags = new String[count];
            cursor.moveToFirst();
            // The weekday of the first returned row decides how far the grid is shifted, so the
            // rows are expected to come back starting with day one.
            firstWeekday = cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
            dataLoaded = 1;

            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                days[i] = cursor.getString(cursor.getColumnIndexOrThrow("day"));
                weekdays[i] = cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                // Builds "day/monthNumber/year" from the row's own columns. For example, day 5 of
                // a month that monthNameToNumber maps to 3, in 2021, gives "5/3/2021". This string
                // is the key matched against notes.date below.
                dates[i] = cursor.getString(cursor.getColumnIndexOrThrow("day")) + "/" + CalendarUtils.monthNameToNumber(cursor.getString(cursor.getColumnIndexOrThrow("month")).trim()) + "/" + cursor.getString(cursor.getColumnIndexOrThrow("year"));
                malayalamDays[i] = cursor.getString(cursor.getColumnIndexOrThrow("malayalam_day"));

                // Collects at most two Malayalam month names. The first name is taken as is. When
                // a different name appears, " - " and that name are appended, and the appended
                // dash then stops any further change. Rows named A for days 1 to 16 and B
                // afterwards yield "A - B".
                if (!malayalamMonthName.contains("-")) {
                    if (malayalamMonthName.equals("")) {
                        malayalamMonthName = cursor.getString(cursor.getColumnIndexOrThrow("malayalam_month"));
                    } else if (!malayalamMonthName.equals(cursor.getString(cursor.getColumnIndexOrThrow("malayalam_month")))) {
                        malayalamMonthName = malayalamMonthName + " - " + cursor.getString(cursor.getColumnIndexOrThrow("malayalam_month"));
                    }
                }

                // Defaults are "0" and an empty name. The checks below overwrite them in order, so
                // a day whose text holds several markers keeps only the last one that matches.
                virathaFlags[i] = "0";
                virathaNames[i] = "";

                // For 2019 the markers are read by column position (15 and 8). Every other year
                // reads the named Viratha_day column and checks six markers instead of four.
                if (year == 2019) {
                    if (cursor.getString(15).contains("കറുത്തവാവ്")) {
                        virathaFlags[i] = "1";
                        virathaNames[i] = "കറുത്തവാവ്";
                    }

                    if (cursor.getString(15).contains("വെളുത്തവാവ്")) {
                        virathaFlags[i] = "1";
                        virathaNames[i] = "വെളുത്തവാവ്";
                    }

                    if (cursor.getString(15).contains("ഏകാദശി")) {
                        virathaFlags[i] = "1";
                        virathaNames[i] = "ഏകാദശി";
                    }

                    if (cursor.getString(8).contains("പ്രദോഷം")) {
                        virathaFlags[i] = "1";
                        virathaNames[i] = "പ്രദോഷം";
                    }

                } else {
                    System.out.println("enter 2021 ===++");
                    if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("കറുത്തവാവ്")) {
                        virathaFlags[i] = "1";
                        virathaNames[i] = "കറുത്തവാവ്";
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("വെളുത്തവാവ്")) {
                        virathaFlags[i] = "1";
                        virathaNames[i] = "വെളുത്തവാവ്";
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("ഏകാദശി")) {
                        virathaFlags[i] = "1";
                        virathaNames[i] = "ഏകാദശി";
                    }

                    // The match uses a shorter substring than the name that is stored, so longer
                    // forms of the word also set the flag.
                    if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("പ്രദോഷ")) {
                        virathaFlags[i] = "1";
                        virathaNames[i] = "പ്രദോഷം";
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("ഷഷ്ഠി")) {
                        virathaFlags[i] = "1";
                        virathaNames[i] = "ഷഷ്ഠി";
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("ചതുർഥി")) {
                        virathaFlags[i] = "1";
                        virathaNames[i] = "ചതുർഥി";
                    }

                }

                // Concatenating with "" turns a null column into the text "null" rather than
                // leaving null in the array.
                muhurthamDates[i] = "" + cursor.getString(cursor.getColumnIndexOrThrow("muhurtham_date"));
                holidayFlags[i] = "" + cursor.getString(cursor.getColumnIndexOrThrow("Holiday_Flag"));
                Cursor notes = null;

                try {
                    // Only the first matching note is used. noteFlags is "0" when the date has no
                    // note, and otherwise the note's isremaind value followed by "1". For example,
                    // isremaind 1 gives "11" and isremaind 0 gives "01".
                    notes = db.rawQuery("select isremaind,isclose from notes  where date = ?", new String[]{dates[i]});

                    if (notes.getCount() == 0) {
                        noteFlags[i] = "0";
                    } else {
                        notes.moveToFirst();
                        noteFlags[i] = notes.getInt(0) + "1";
                    }

                } catch (Exception e) {
                    // a failed notes lookup leaves this day's note flag unset
                } finally {
                    // Closing happens in finally, so the notes cursor is released even when the
                    // query or the read fails.
                    if (notes != null) {
                        notes.close();
                    }
                }

            }

            cursor.close();
            malayalamMonthText.setText(malayalamMonthName);

            // leading blanks up to the first weekday, trailing blanks to fill 35 or 42 cells
            if (CalendarUtils.weekdayNameToIndex(firstWeekday) != 0) {
                // Leading blanks equal the weekday index of day one. The total is then padded to
                // 35, or to 42 if it is over 35. For example, 31 days with an offset of 3 gives 34
                // cells plus 1 blank. 31 days with an offset of 5 gives 36 cells plus 6 blanks.
                // Exactly 35 cells adds nothing.
                String[] concatenatedDays = CalendarUtils.concatArrays(CalendarUtils.emptyStringArray(CalendarUtils.weekdayNameToIndex(firstWeekday)), days);
                System.out.println("monthhhhhh" + days.length);
                int paddingLength;

                if (concatenatedDays.length < 35) {
                    paddingLength = 35 - concatenatedDays.length;
                    concatenatedDays = CalendarUtils.concatArrays(concatenatedDays, CalendarUtils.emptyStringArray(paddingLength));
                } else if (concatenatedDays.length > 35) {
                    paddingLength = 42 - concatenatedDays.length;
                    concatenatedDays = CalendarUtils.concatArrays(concatenatedDays, CalendarUtils.emptyStringArray(paddingLength));
                } else {
                    paddingLength = 0;
                }

                // Each of the nine arrays gets the same leading and trailing blanks, so cell n
                // lines up across all of them. The argument order has to follow the DayGridAdapter
                // constructor.
                DayGridAdapter dayAdapter = new DayGridAdapter(
                        getActivity(),
                        concatenatedDays,
                        CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.emptyStringArray(CalendarUtils.weekdayNameToIndex(firstWeekday)), dates), CalendarUtils.emptyStringArray(paddingLength)),
                        CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.emptyStringArray(CalendarUtils.weekdayNameToIndex(firstWeekday)), malayalamDays), CalendarUtils.emptyStringArray(paddingLength)),
                        CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.emptyStringArray(CalendarUtils.weekdayNameToIndex(firstWeekday)), holidayFlags), CalendarUtils.emptyStringArray(paddingLength)),
                        CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.emptyStringArray(CalendarUtils.weekdayNameToIndex(firstWeekday)), noteFlags), CalendarUtils.emptyStringArray(paddingLength)),
                        CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.emptyStringArray(CalendarUtils.weekdayNameToIndex(firstWeekday)), muhurthamDates), CalendarUtils.emptyStringArray(paddingLength)),
                        CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.emptyStringArray(CalendarUtils.weekdayNameToIndex(firstWeekday)), virathaFlags), CalendarUtils.emptyStringArray(paddingLength)),
                        CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.emptyStringArray(CalendarUtils.weekdayNameToIndex(firstWeekday)), virathaNames), CalendarUtils.emptyStringArray(paddingLength)),
                        CalendarUtils.concatArrays(CalendarUtils.concatArrays(CalendarUtils.emptyStringArray(CalendarUtils.weekdayNameToIndex(firstWeekday)), weekdays), CalendarUtils.emptyStringArray(paddingLength))
                );
                dateGrid.setAdapter(dayAdapter);
            } else {
                // Here day one falls at index 0, so only trailing padding is added. For example,
                // 28 days gets 7 blanks to reach 35, and 30 days gets 5.
                int paddingLength;
                String[] concatenatedDays = days;

                if (days.length < 35) {
                    paddingLength = 35 - days.length;
                    concatenatedDays = CalendarUtils.concatArrays(days, CalendarUtils.emptyStringArray(paddingLength));
                } else if (days.length > 35) {
                    paddingLength = 42 - days.length;
                    concatenatedDays = CalendarUtils.concatArrays(days, CalendarUtils.emptyStringArray(paddingLength));
                } else {
                    paddingLength = 0;
                }

                DayGridAdapter dayAdapter = new DayGridAdapter(
                        getActivity(),
                        concatenatedDays,
                        CalendarUtils.concatArrays(dates, CalendarUtils.emptyStringArray(paddingLength)),
                        CalendarUtils.concatArrays(malayalamDays, CalendarUtils.emptyStringArray(paddingLength)),
                        CalendarUtils.concatArrays(holidayFlags, CalendarUtils.emptyStringArray(paddingLength)),
                        CalendarUtils.concatArrays(noteFlags, CalendarUtils.emptyStringArray(paddingLength)),
                        CalendarUtils.concatArrays(muhurthamDates, CalendarUtils.emptyStringArray(paddingLength)),
                        CalendarUtils.concatArrays(virathaFlags, CalendarUtils.emptyStringArray(paddingLength)),
                        CalendarUtils.concatArrays(virathaNames, CalendarUtils.emptyStringArray(paddingLength)),
                        CalendarUtils.concatArrays(weekdays, CalendarUtils.emptyStringArray(paddingLength))
                );
                dateGrid.setAdapter(dayAdapter);
            }

        } else {
            cursor.close();
        }

        // The loading text is hidden whether or not any rows were found.
        loadingText.setVisibility(View.GONE);
    }

    @Override
    public void loadAds() {
        // Ad loading is delegated to Temp_month_1.attachAdView, which uses adsLayout as the
        // container.
        Temp_month_1.attachAdView(getActivity(), adsLayout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both databases are opened again in onCreateView, so a recreated view gets fresh handles.
        db.close();
        dbHelper.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.temp_month_2, container, false);
        Bundle bundle = getArguments();
        dbHelper = new DbHelper(getActivity());
        prefs = new PrefsHelper();
        // Notes live in a separate private database, not the one behind dbHelper. The
        // table is created here if missing, so the queries in loadMonthData and the long-press
        // handler can rely on it.
        db = getActivity().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // The date column is compared with the "day/month/year" strings built in loadMonthData.
        // isremaind is the first column read for the note flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS notes " +
                "(id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR," +
                "date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR," +
                "isremaind INT(4),isclose INT(4));");
        calendar = Calendar.getInstance();
        collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
        toolbar = (Toolbar) view.findViewById(R.id.app_bar);
        appBarLayout = (RelativeLayout) view.findViewById(R.id.app_bar_lay);
        titleText = (TextView) view.findViewById(R.id.engg_txt);
        titleLayout = (RelativeLayout) view.findViewById(R.id.engg_layy);
        malayalamMonthText = (TextView) view.findViewById(R.id.tam_txt);
        contentLayout = (LinearLayout) view.findViewById(R.id.layy);
        adLayout = (RelativeLayout) view.findViewById(R.id.adLayoutMain);
        adsLayout = (LinearLayout) view.findViewById(R.id.ads_lay);
        mainLayout = (LinearLayout) view.findViewById(R.id.main_lay);
        loadingText = (TextView) view.findViewById(R.id.load_txt);
        weekdayGrid = (ExpandableHeightGridView) view.findViewById(R.id.gridView_day);
        dateGrid = (ExpandableHeightGridView) view.findViewById(R.id.gridView1);
        dateGrid.setExpanded(true);
        Button backButton = (Button) view.findViewById(R.id.pre_but);
        Button forwardButton = (Button) view.findViewById(R.id.nxt_but);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the shared static pager in Temp_month_1 back one page. The forward button
                // below moves it on by one.
                Temp_month_1.pager.setCurrentItem(Temp_month_1.pager.getCurrentItem() - 1);
            }
        });

        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Temp_month_1.pager.setCurrentItem(Temp_month_1.pager.getCurrentItem() + 1);
            }
        });

        // The argument must have the form "month,year". For example, "March,2021" gives month
        // "March" and year 2021. A missing argument throws NullPointerException, a missing comma
        // throws ArrayIndexOutOfBoundsException, and a non-numeric year throws
        // NumberFormatException.
        final String[] titleParts = bundle.getString("title").split("\\,");
        month = titleParts[0];
        year = Integer.parseInt(titleParts[1]);
        System.out.println("year===++" + year);
        ((Button) view.findViewById(R.id.color_but)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour chosen in that screen takes effect when onResume runs on the return
                // to this fragment.
                Intent i = new Intent(getActivity(), color_Activity.class);
                startActivity(i);
            }
        });
        dateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView dateTextView = (TextView) view.findViewById(R.id.date_txt);

                // A date view tagged "no" is ignored, as for the padding cells. Any other tag is
                // treated as a date string, stored in prefs with the click flags, and Temp_date_2
                // is then opened.
                if (!dateTextView.getTag().toString().equals("no")) {
                    System.out.println("check txt tag : " + dateTextView.getTag().toString());
                    prefs.putInt(getActivity(), "click_val", 1);
                    prefs.putString(getActivity(), "click_date1", "" + dateTextView.getTag().toString());
                    CalendarUtils.findRowIndex(dbHelper, dateTextView.getTag().toString());
                    prefs.putInt(getActivity(), "month_click", 1);
                    Intent i = new Intent(getActivity(), Temp_date_2.class);
                    startActivity(i);
                }
            }
        });
        dateGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag is set before the tag check, so even a long press on a blank cell makes
                // onResume reload the grid.
                longPressed = 1;
                TextView dateTextView = (TextView) view.findViewById(R.id.date_txt);

                if (!dateTextView.getTag().toString().equals("no")) {
                    // With no note for the date, notes_id is stored as "0" and Notes_Fragment is
                    // opened. With one or more notes, only the date is stored and Notes_List is
                    // opened.
                    Cursor cursor = db.rawQuery("select id from notes where date = ?", new String[]{dateTextView.getTag().toString()});

                    if (cursor.getCount() == 0) {
                        prefs.putString(getActivity(), "notes_date", "" + dateTextView.getTag().toString());
                        prefs.putString(getActivity(), "notes_id", "0");
                        Intent i = new Intent(getActivity(), Notes_Fragment.class);
                        startActivity(i);
                    } else {
                        prefs.putString(getActivity(), "notes_date", "" + dateTextView.getTag().toString());
                        Intent i = new Intent(getActivity(), Notes_List.class);
                        startActivity(i);
                    }
                    cursor.close();
                }

                // Returning true consumes the long press, so onItemClick is not also delivered for
                // the same touch.
                return true;
            }
        });
        // The handler posts to the looper of the thread running onCreateView, and the load runs
        // after a 1 ms delay. onCreateView can return its view before the query runs. The load is
        // skipped if a long press has already set longPressed, because onResume then does the
        // load.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (longPressed == 0) {
                    loadMonthData();
                }
            }
        }, 1);
        return view;
    }

    /**
     * Lists days whose muhurtham_date is '1', one child_lay2 row each, in the form "month day -
     * malayalam_month malayalam_day - weekday". Icons and the star header are hidden. No section
     * is added when there are no such rows.
     */
    public void addMuhurthamSection(String month, String year) {
        Cursor cursor = dbHelper.query("SELECT * FROM main_table  WHERE muhurtham_date = '1' AND  month='" + month + "' AND year='" + year + "'");

        if (cursor.getCount() != 0) {
            View muhurthaLayout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.head_lay, null);
            TextView headerText = (TextView) muhurthaLayout.findViewById(R.id.head_txt);
            headerText.setText("വിവാഹ മൂഹൂർത്തം");
            headerText.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(), "color_codee")));
            LinearLayout muhurthaContainer = (LinearLayout) muhurthaLayout.findViewById(R.id.child_lay);
            LinearLayout starHeader = (LinearLayout) muhurthaLayout.findViewById(R.id.star_lay);
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                View muhurthaItem = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.child_lay2, null);
                TextView muhurthaText = (TextView) muhurthaItem.findViewById(R.id.chid_txt);
                TextView iconText = (TextView) muhurthaItem.findViewById(R.id.iconn);
                View divider = (View) muhurthaItem.findViewById(R.id.line);
                iconText.setVisibility(View.GONE);
                muhurthaText.setText(cursor.getString(cursor.getColumnIndexOrThrow("month")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("day")) + " - " + cursor.getString(cursor.getColumnIndexOrThrow("malayalam_month")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("malayalam_day")) + " - " + cursor.getString(cursor.getColumnIndexOrThrow("weekday")));
                divider.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(), "color_codee")));
                muhurthaContainer.addView(muhurthaItem);
            }

            starHeader.setVisibility(View.GONE);
            mainLayout.addView(muhurthaLayout);
        }
        cursor.close();
    }

    /**
     * Always adds a fasting-days section, even when the month has no rows, with its header and
     * dividers in the theme colour. Each text view receives a comma-separated list of "day
     * weekday" entries, for example "3 Monday, 18 Tuesday".
     */
    public void addVirathaSection(String month, String year) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View virathaView = inflater.inflate(R.layout.viratha_lay1, null);

        TextView headerText = (TextView) virathaView.findViewById(R.id.head_txt);
        TextView virathaText1 = (TextView) virathaView.findViewById(R.id.txt1);
        TextView virathaText2 = (TextView) virathaView.findViewById(R.id.txt2);
        TextView virathaText9_1 = (TextView) virathaView.findViewById(R.id.txt91);
        TextView virathaText10 = (TextView) virathaView.findViewById(R.id.txt10);
        TextView virathaText5 = (TextView) virathaView.findViewById(R.id.txt5);
        TextView virathaText9 = (TextView) virathaView.findViewById(R.id.txt9);
        View divider1 = (View) virathaView.findViewById(R.id.line1);
        View divider2 = (View) virathaView.findViewById(R.id.line2);
        View divider5 = (View) virathaView.findViewById(R.id.line5);
        View divider10 = (View) virathaView.findViewById(R.id.line10);
        View divider10_1 = (View) virathaView.findViewById(R.id.line101);
        View divider9 = (View) virathaView.findViewById(R.id.line9);
        LinearLayout slabHeader = (LinearLayout) virathaView.findViewById(R.id.last_view);

        headerText.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(), "color_codee")));
        divider1.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(), "color_codee")));
        divider2.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(), "color_codee")));
        divider5.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(), "color_codee")));
        divider5.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(), "color_codee")));
        divider9.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(), "color_codee")));
        divider10.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(), "color_codee")));
        divider10_1.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(), "color_codee")));
        headerText.setText("ഉപവാസ ദിനങ്ങൾ");

        // Years 2020 and later read the Viratha_day column, show the last_view block and fill six
        // lists. Earlier years read the Thithi and importan_days columns and fill only four lists.
        if (Integer.parseInt(year) >= 2020) {
            slabHeader.setVisibility(View.VISIBLE);
            Cursor cursor = dbHelper.query("select  * from main_table  where  month= '" + month + "' AND year= '" + year + "' ");

            if (cursor.getCount() != 0) {
                String karuthavavu = "";
                String veluthavavu = "";
                String ekadasi = "";
                String pradhosa = "";
                String sashti = "";
                String chathurthi = "";

                // Each marker is checked on its own, so a day whose text holds several markers
                // appears in several lists. In the grid, by contrast, only one name is kept per
                // day.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);

                    if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("കറുത്തവാവ്")) {
                        if (karuthavavu.equals("")) {
                            karuthavavu = cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        } else {
                            karuthavavu = karuthavavu + ", " + cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        }
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("വെളുത്തവാവ്")) {
                        if (veluthavavu.equals("")) {
                            veluthavavu = cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        } else {
                            veluthavavu = veluthavavu + ", " + cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        }
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("ഏകാദശി")) {
                        if (ekadasi.equals("")) {
                            ekadasi = cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        } else {
                            ekadasi = ekadasi + ", " + cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        }
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("പ്രദോഷ")) {
                        if (pradhosa.equals("")) {
                            pradhosa = cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        } else {
                            pradhosa = pradhosa + ", " + cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        }
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("ഷഷ്ഠി")) {
                        if (sashti.equals("")) {
                            sashti = cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        } else {
                            sashti = sashti + ", " + cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        }
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("ചതുർഥി")) {
                        if (chathurthi.equals("")) {
                            chathurthi = cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        } else {
                            chathurthi = chathurthi + ", " + cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        }
                    }

                }

                virathaText1.setText(karuthavavu);
                virathaText2.setText(veluthavavu);
                virathaText5.setText(ekadasi);
                virathaText9.setText(pradhosa);
                virathaText9_1.setText(sashti);
                virathaText10.setText(chathurthi);

            }

            cursor.close();
        } else {
            Cursor cursor = dbHelper.query("select  * from main_table  where  month= '" + month + "' AND year= '" + year + "' ");

            if (cursor.getCount() != 0) {
                String karuthavavu = "";
                String veluthavavu = "";
                String ekadasi = "";
                String pradhosa = "";

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);

                    if (cursor.getString(cursor.getColumnIndexOrThrow("Thithi")).contains("കറുത്തവാവ്")) {
                        if (karuthavavu.equals("")) {
                            karuthavavu = cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        } else {
                            karuthavavu = karuthavavu + ", " + cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        }
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow("Thithi")).contains("വെളുത്തവാവ്")) {
                        if (veluthavavu.equals("")) {
                            veluthavavu = cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        } else {
                            veluthavavu = veluthavavu + ", " + cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        }
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow("Thithi")).contains("ഏകാദശി")) {
                        if (ekadasi.equals("")) {
                            ekadasi = cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        } else {
                            ekadasi = ekadasi + ", " + cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        }
                    }

                    // Before 2020 the fourth list comes from importan_days and needs the full
                    // marker name, not the shorter substring used for later years.
                    if (cursor.getString(cursor.getColumnIndexOrThrow("importan_days")).contains("പ്രദോഷം")) {
                        if (pradhosa.equals("")) {
                            pradhosa = cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        } else {
                            pradhosa = pradhosa + ", " + cursor.getString(cursor.getColumnIndexOrThrow("day")) + " " + cursor.getString(cursor.getColumnIndexOrThrow("weekday"));
                        }
                    }
                }

                virathaText1.setText(karuthavavu);
                virathaText2.setText(veluthavavu);
                virathaText5.setText(ekadasi);
                virathaText9.setText(pradhosa);
            }

            cursor.close();
        }

        // The section is added even when no lists were filled.
        mainLayout.addView(virathaView);
    }

    /**
     * Lists the month's rows whose eventType column is not "-", one line each as "day", three
     * spaces, then that column's text. The header is chosen from five known types, and any other
     * type keeps the layout's own header. No section is added when nothing matches.
     */
    public void addEventSection(String eventType, String month, String year) {
        // eventType is inserted as a column name, not as a quoted value, so it must name a real
        // main_table column, as the five fixed names passed in onResume do.
        String query = "select * from main_table  where " + eventType + " != '-' AND year = '" + year + "' AND month = '" + month + "' ";
        Cursor cursor = dbHelper.query(query);

        if (cursor.getCount() != 0) {
            View eventLayout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.head_lay, null);
            TextView headerText = (TextView) eventLayout.findViewById(R.id.head_txt);

            if (eventType.equals("Holidays")) {
                headerText.setText("അവധി ദിവസങ്ങൾ");
            } else if (eventType.equals("importan_days")) {
                headerText.setText("പ്രധാനപ്പെട്ട ദിവസങ്ങൾ");
            } else if (eventType.equals("hindu_festivals")) {
                headerText.setText("ഹിന്ദു ഉത്സവങ്ങൾ");
            } else if (eventType.equals("muslim_festivals")) {
                headerText.setText("മുസ്ലിം ഉത്സവങ്ങൾ");
            } else if (eventType.equals("christian_festivals")) {
                headerText.setText("ക്രിസ്ത്യൻ ഉത്സവങ്ങൾ");
            }

            headerText.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(), "color_codee")));
            LinearLayout eventContainer = (LinearLayout) eventLayout.findViewById(R.id.child_lay);

            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                View eventItem = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.child_lay, null);
                TextView eventText = (TextView) eventItem.findViewById(R.id.chid_txt);
                View divider = (View) eventItem.findViewById(R.id.line);
                eventText.setText(cursor.getString(cursor.getColumnIndexOrThrow("day")) + "   " + cursor.getString(cursor.getColumnIndexOrThrow(eventType)));
                divider.setBackgroundColor(Color.parseColor(prefs.getString(getActivity(), "color_codee")));
                eventContainer.addView(eventItem);
            }

            mainLayout.addView(eventLayout);
        }
        cursor.close();
    }

}
