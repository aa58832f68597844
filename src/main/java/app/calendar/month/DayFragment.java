/*
 * Shows one calendar day as a fragment page. onCreateView opens a local notes database, binds the
 * views and wires the navigation buttons, then posts a task that attaches the timing card and
 * calls loadDay with the "title" argument. loadDay reads that date's row from main_table through
 * DbHelper and fills the date, festival, thithi and timing texts. It builds a strip of icons
 * through addFestivalIcon and checks the notes table to decide whether to show the reminder icon.
 * onResume reapplies the theme color from preferences on every resume, and reloads the day when
 * the reloadPending flag was set by a reminder tap; onDestroyView closes both database handles.
 */
package app.calendar.month;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Calendar;
import java.util.Objects;

import app.calendar.AdFragment;
import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;

import brinoria.malayalam.calendar.Notes_Fragment;
import brinoria.malayalam.calendar.Notes_List;
import brinoria.malayalam.calendar.R;
import brinoria.malayalam.calendar.RichEditor1;
import brinoria.malayalam.calendar.Temp_date_2;
import brinoria.malayalam.calendar.Temp_month_1;
import brinoria.malayalam.calendar.color_Activity;

/**
 * Implementing AdFragment lets the host call loadAds, which fills adsLayout, so that call needs
 * onCreateView to have run first.
 */
public class DayFragment extends Fragment implements AdFragment {
    /**
     * All of these are bound in onCreateView, except ragukalamText, kuligaiText and emakandamText,
     * which come from the separately inflated lay_nearm3 card rather than from the fragment's own
     * layout.
     */
    TextView text1, text2, text3, text4, text13, text14, englishDateText, weekDayText, tamilMonthText, festivalText, leaveText,
            viradhaDayText, ragukalamText, kuligaiText, emakandamText, thitiText, nakshatraText, karnamText, yokamText, moonText1, moonText2,
            moonriseText, moonsetText, quoteText, quoteText1;
    DbHelper dbHelper;
    /**
     * Created with the fragment; every read or write passes getActivity(), so it is used only
     * while the fragment is attached.
     */
    PrefsHelper Prefs = new PrefsHelper();
    LinearLayout rasiLayout, nearamLayout, kalamLayout, mainLayout, adsLayout, imageLayout;
    View dividerLine1, divider1, divider2, divider3, divider4, nearamDivider2, nearamDivider3, bottomThithiView;
    LinearLayout rahuLayout, viradhaDayLayout;
    Button monthButton;
    RichEditor1 kocharamEditor;
    /**
     * The "title" entry is the date key matched against main_table.date and passed to the kocharam
     * loader; onResume and the posted load task both read it.
     */
    Bundle arguments;
    RelativeLayout appBarLayout, adLayout;
    Toolbar appBar;
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Shared by loadDay, which assigns a fresh cursor on each call and closes it at the end of
     * that call.
     */
    Cursor cursor;
    /**
     * year, month and day are parsed from the loaded row, with month zero-based (0 to 11).
     * reloadPending is set to 1 by a reminder tap and cleared by onResume.
     */
    int year, month, day, reloadPending = 0;
    SQLiteDatabase database;
    /**
     * monthValue and yearValue keep the row's month and year strings for the month button.
     * festivalsList collects the matched labels, comma-separated, and is reset at the start of
     * each loadDay.
     */
    String yearValue = "", monthValue = "", festivalsList = "";
    ImageView remindImage;
    TextView loadText;

    @Override
    public void onResume() {
        super.onResume();

        // Seeds a default color when the stored value is empty, so the parseColor calls below get
        // a parseable string on first run.
        if (Prefs.getString(getActivity(), "color_codee").equals("")) {
            Prefs.putString(getActivity(), "color_codee", "#CC004C");
        }

        // The color is re-read on every resume, so a choice made in color_Activity shows as soon
        // as the user returns. The card views such as rahuLayout and nearamDivider2 are assigned
        // synchronously in onCreateView, so they exist here even before the posted task attaches
        // the card.
        collapsingToolbar.setContentScrimColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        appBar.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        appBarLayout.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        dividerLine1.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        bottomThithiView.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        nearamDivider2.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        nearamDivider3.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        rahuLayout.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        viradhaDayLayout.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        divider2.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        divider1.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        divider3.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        divider4.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        text1.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        text2.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        text13.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        text14.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));

        text3.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        text4.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        moonText1.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));
        moonText2.setBackgroundColor(Color.parseColor(Prefs.getString(getActivity(), "color_codee")));

        // Value texts are fixed to black, and the header texts that sit on the colored background
        // are fixed to white.
        ragukalamText.setTextColor(Color.BLACK);
        kuligaiText.setTextColor(Color.BLACK);
        emakandamText.setTextColor(Color.BLACK);
        thitiText.setTextColor(Color.BLACK);
        nakshatraText.setTextColor(Color.BLACK);
        karnamText.setTextColor(Color.BLACK);
        yokamText.setTextColor(Color.BLACK);
        quoteText.setTextColor(Color.BLACK);
        quoteText1.setTextColor(Color.BLACK);
        text1.setTextColor(Color.WHITE);
        text2.setTextColor(Color.WHITE);
        text3.setTextColor(Color.WHITE);
        text4.setTextColor(Color.WHITE);
        text13.setTextColor(Color.WHITE);
        text14.setTextColor(Color.WHITE);
        moonText1.setTextColor(Color.WHITE);
        moonText2.setTextColor(Color.WHITE);
        // Reload the day after coming back from the notes screen
        if (reloadPending == 1) {
            // The flag is cleared before reloading, so one return from the notes screens triggers
            // exactly one reload, which refreshes the reminder icon.
            reloadPending = 0;
            loadDay(arguments.getString("title"));
        }

        // Runs on every resume, whether or not the day was reloaded.
        CalendarUtils.loadKocharamIntoEditor(dbHelper,kocharamEditor,arguments.getString("title"),Prefs.getString(getActivity(), "color_codee"));
    }

    /**
     * Looks up the kalangal row for a weekday and year and uses only the first match. If no row
     * matches, the three timing texts keep whatever they showed before.
     */
    public void loadDayTimings(String weekDay, String yearValue) {

        Cursor cursor1 = dbHelper.query("select ragu,kuligai,emakandam from kalangal where weekday = '" + weekDay + "' " +
                "and year = '" + yearValue + "'");

        if (cursor1.getCount() != 0) {

            cursor1.moveToFirst();
            ragukalamText.setText(cursor1.getString(0));
            kuligaiText.setText(cursor1.getString(1));
            emakandamText.setText(cursor1.getString(2));
        }
        cursor1.close();
    }

    /**
     * Fills the page for one date key. When no main_table row matches, mainLayout stays hidden and
     * loadText stays visible.
     */
    public void loadDay(String date) {

        // Cleared so labels from an earlier call (for example the onResume reload) are not carried
        // into this one.
        festivalsList = "";

        // The numeric getString indexes below follow this select list: 0 day, 1 month, 2 year, 3
        // malayalam_month, 4 malayalam_year, 5 weekday, 6 malayalam_day, 7 date, 8 importan_days,
        // 9 suriya_udhayam, 10 suriya_ashtham, 11 Thithi, 12 Nakshatra, 13 Holidays, 14
        // Holiday_Flag. Reordering the list breaks those reads.
        cursor = dbHelper.query("select day,month,year,malayalam_month,malayalam_year,weekday,malayalam_day,date,importan_days," +
                "suriya_udhayam,suriya_ashtham,Thithi,Nakshatra,Holidays,Holiday_Flag,Viratha_day,muhurtham_date,hindu_festivals," +
                "muslim_festivals,christian_festivals,moonrise,moonset,yokam,karnam from main_table where date = '" + date + "'");

        System.out.println("select day,month,year,malayalam_month,malayalam_year,weekday,malayalam_day,date,importan_days," +
                "suriya_udhayam,suriya_ashtham,Thithi,Nakshatra,Holidays,Holiday_Flag,Viratha_day,muhurtham_date,hindu_festivals," +
                "muslim_festivals,christian_festivals,moonrise,moonset,yokam,karnam from main_table where date = '" + date + "'");

        if (cursor.getCount() != 0) {

            cursor.moveToFirst();
            // Removes the icons from the previous load so a reload does not duplicate them.
            imageLayout.removeAllViews();

            year = Integer.parseInt(cursor.getString(2));
            // The month column holds a name. It is mapped to a number, padded, parsed back and
            // reduced by one. If a name maps to 3, the result is 2, the zero-based index.
            month = Integer.parseInt(CalendarUtils.padTwoDigits("" + CalendarUtils.monthNameToNumber(cursor.getString(1).trim()))) - 1;
            day = Integer.parseInt(CalendarUtils.padTwoDigits(cursor.getString(0)));

            System.out.println("======///" + cursor.getString(1));
            // Builds a day-month-year string. With day "5", a month mapping to 3 and year "2021",
            // and padTwoDigits turning 5 into "05", the text is "05-03-2021".
            englishDateText.setText(CalendarUtils.padTwoDigits(cursor.getString(0)) + "-" + CalendarUtils.padTwoDigits("" + CalendarUtils.monthNameToNumber(cursor.getString(1).trim())) + "-" + cursor.getString(2));
            weekDayText.setText(cursor.getString(1) + " - " + cursor.getString(5));
            tamilMonthText.setText(cursor.getString(4) + " - " + cursor.getString(3) + " - " + cursor.getString(6));

            // Only the exact flag "1" shows the leave text; any other value hides it.
            if (cursor.getString(14).equals("1")) {
                leaveText.setVisibility(View.VISIBLE);
            } else {
                leaveText.setVisibility(View.GONE);
            }

            // Only rows from year 2021 onward carry moonrise, moonset, yokam and karnam. Commas in
            // yokam and karnam become line breaks, so each value shows on its own line. Earlier
            // years hide these views together with their header texts.
            if (cursor.getInt(cursor.getColumnIndexOrThrow("year")) >= 2021) {
                moonriseText.setText("" + cursor.getString(cursor.getColumnIndexOrThrow("moonrise")));
                moonsetText.setText("" + cursor.getString(cursor.getColumnIndexOrThrow("moonset")));
                yokamText.setText("" + cursor.getString(cursor.getColumnIndexOrThrow("yokam")).replaceAll(",", "\n"));
                karnamText.setText("" + cursor.getString(cursor.getColumnIndexOrThrow("karnam")).replaceAll(",", "\n"));
            } else {
                yokamText.setVisibility(View.GONE);
                karnamText.setVisibility(View.GONE);
                text13.setVisibility(View.GONE);
                text14.setVisibility(View.GONE);
                moonriseText.setVisibility(View.GONE);
                moonsetText.setVisibility(View.GONE);
                moonText1.setVisibility(View.GONE);
                moonText2.setVisibility(View.GONE);
            }

            // For 2019 the fasting days are read from the Thithi and important-days columns
            if ((cursor.getInt(cursor.getColumnIndexOrThrow("year")) == 2019)) {

                // The 2019 branch checks three labels in Thithi, one in importan_days (column 8)
                // and then the muhurtham flag. Each match adds an icon and appends the label to
                // festivalsList.
                if (cursor.getString(11).contains("കറുത്തവാവ്")) {
                    addFestivalIcon("കറുത്തവാവ്");

                    // The joining rule is the same for every label: the first label is stored
                    // alone and each later one is prefixed with ", ". Two matches give "A, B".
                    if (festivalsList.equals("")) {
                        festivalsList = "കറുത്തവാവ്";
                    } else {
                        festivalsList = festivalsList + ", " + "കറുത്തവാവ്";
                    }
                }

                if (cursor.getString(11).contains("വെളുത്തവാവ്")) {
                    addFestivalIcon("വെളുത്തവാവ്");

                    if (festivalsList.equals("")) {
                        festivalsList = "വെളുത്തവാവ്";
                    } else {
                        festivalsList = festivalsList + ", " + "വെളുത്തവാവ്";
                    }
                }

                if (cursor.getString(11).contains("ഏകാദശി")) {
                    addFestivalIcon("ഏകാദശി");

                    if (festivalsList.equals("")) {
                        festivalsList = "ഏകാദശി";
                    } else {
                        festivalsList = festivalsList + ", " + "ഏകാദശി";
                    }

                }

                if (cursor.getString(8).contains("പ്രദോഷം")) {
                    addFestivalIcon("പ്രദോഷം");

                    if (festivalsList.equals("")) {
                        festivalsList = "പ്രദോഷം";
                    } else {
                        festivalsList = festivalsList + ", " + "പ്രദോഷം";
                    }

                }

                // Only the exact value "1" in muhurtham_date adds the muhurtham label, and it is
                // always checked last, so its icon comes last in the strip.
                if (cursor.getString(cursor.getColumnIndexOrThrow("muhurtham_date")).equals("1")) {
                    addFestivalIcon("വിവാഹ മൂഹൂർത്തം");

                    if (festivalsList.equals("")) {
                        festivalsList = "വിവാഹ മൂഹൂർത്തം";
                    } else {
                        festivalsList = festivalsList + ", " + "വിവാഹ മൂഹൂർത്തം";
                    }
                }

                // The fasting-day row is made visible only when at least one label matched.
                if (!festivalsList.equals("")) {
                    viradhaDayLayout.setVisibility(View.VISIBLE);
                    viradhaDayText.setText(festivalsList);
                }

            } else {
                // For every year except 2019, all six labels are matched as substrings of the
                // Viratha_day column, in this fixed order, which sets the icon order.
                if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("കറുത്തവാവ്")) {
                    addFestivalIcon("കറുത്തവാവ്");

                    if (festivalsList.equals("")) {
                        festivalsList = "കറുത്തവാവ്";
                    } else {
                        festivalsList = festivalsList + ", " + "കറുത്തവാവ്";
                    }
                }

                if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("വെളുത്തവാവ്")) {
                    addFestivalIcon("വെളുത്തവാവ്");

                    if (festivalsList.equals("")) {
                        festivalsList = "വെളുത്തവാവ്";
                    } else {
                        festivalsList = festivalsList + ", " + "വെളുത്തവാവ്";
                    }
                }

                if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("ഏകാദശി")) {
                    addFestivalIcon("ഏകാദശി");

                    if (festivalsList.equals("")) {
                        festivalsList = "ഏകാദശി";
                    } else {
                        festivalsList = festivalsList + ", " + "ഏകാദശി";
                    }

                }

                // The substring tested here is shorter than the label added, so any Viratha_day
                // value containing that stem adds the full label.
                if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("പ്രദോഷ")) {
                    addFestivalIcon("പ്രദോഷം");

                    if (festivalsList.equals("")) {
                        festivalsList = "പ്രദോഷം";
                    } else {
                        festivalsList = festivalsList + ", " + "പ്രദോഷം";
                    }

                }

                if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("ഷഷ്ഠി")) {
                    addFestivalIcon("ഷഷ്ഠി");

                    if (festivalsList.equals("")) {
                        festivalsList = "ഷഷ്ഠി";
                    } else {
                        festivalsList = festivalsList + ", " + "ഷഷ്ഠി";
                    }

                }

                if (cursor.getString(cursor.getColumnIndexOrThrow("Viratha_day")).contains("ചതുർഥി")) {
                    addFestivalIcon("ചതുർഥി");

                    if (festivalsList.equals("")) {
                        festivalsList = "ചതുർഥി";
                    } else {
                        festivalsList = festivalsList + ", " + "ചതുർഥി";
                    }

                }

                if (cursor.getString(cursor.getColumnIndexOrThrow("muhurtham_date")).equals("1")) {
                    addFestivalIcon("വിവാഹ മൂഹൂർത്തം");

                    if (festivalsList.equals("")) {
                        festivalsList = "വിവാഹ മൂഹൂർത്തം";
                    } else {
                        festivalsList = festivalsList + ", " + "വിവാഹ മൂഹൂർത്തം";
                    }
                }

                if (!festivalsList.equals("")) {
                    viradhaDayLayout.setVisibility(View.VISIBLE);
                    viradhaDayText.setText(festivalsList);
                }
            }

            // Builds the festival line. It starts from Holidays with every "-" removed, so a
            // dash-only value counts as empty. It then appends hindu_festivals, muslim_festivals,
            // christian_festivals and importan_days in that order. Each one is skipped when it is
            // dash-only or already contained in the text, and joined with ", " only when the text
            // is non-empty. Example: Holidays "-", hindu "X", muslim "X", importan_days "Y" gives
            // "X, Y".
            String festivals = cursor.getString(13).replace("-", "");

            if (festivals.length() > 0) {

                if (cursor.getString(cursor.getColumnIndexOrThrow("hindu_festivals")).replace("-", "").length() > 0) {

                    if (!festivals.contains(cursor.getString(cursor.getColumnIndexOrThrow("hindu_festivals")))) {

                        festivals = festivals + ", " + cursor.getString(cursor.getColumnIndexOrThrow("hindu_festivals"));
                    }
                }

            } else {

                if (cursor.getString(cursor.getColumnIndexOrThrow("hindu_festivals")).replace("-", "").length() > 0) {
                    // When the line is still empty, the value is appended without a leading
                    // separator.
                    festivals = festivals + cursor.getString(cursor.getColumnIndexOrThrow("hindu_festivals"));
                }
            }

            if (festivals.length() > 0) {

                if (cursor.getString(cursor.getColumnIndexOrThrow("muslim_festivals")).replace("-", "").length() > 0) {

                    if (!festivals.contains(cursor.getString(cursor.getColumnIndexOrThrow("muslim_festivals")))) {

                        festivals = festivals + ", " + cursor.getString(cursor.getColumnIndexOrThrow("muslim_festivals"));
                    }
                }

            } else {

                if (cursor.getString(cursor.getColumnIndexOrThrow("muslim_festivals")).replace("-", "").length() > 0) {
                    festivals = festivals + cursor.getString(cursor.getColumnIndexOrThrow("muslim_festivals"));
                }

            }

            if (festivals.length() > 0) {

                if (cursor.getString(cursor.getColumnIndexOrThrow("christian_festivals")).replace("-", "").length() > 0) {

                    if (!festivals.contains(cursor.getString(cursor.getColumnIndexOrThrow("christian_festivals")))) {

                        festivals = festivals + ", " + cursor.getString(cursor.getColumnIndexOrThrow("christian_festivals"));
                    }
                }

            } else {

                if (cursor.getString(cursor.getColumnIndexOrThrow("christian_festivals")).replace("-", "").length() > 0) {
                    festivals = festivals + cursor.getString(cursor.getColumnIndexOrThrow("christian_festivals"));
                }

            }

            if (festivals.length() > 0) {

                // importan_days is stripped of dashes before both the containment test and the
                // append, unlike the three festival columns above.
                if (cursor.getString(8).replace("-", "").length() > 0) {

                    if (!festivals.contains(cursor.getString(8).replace("-", ""))) {

                        festivals = festivals + ", " + cursor.getString(8).replace("-", "");
                    }
                }

            } else {

                if (cursor.getString(8).replace("-", "").length() > 0) {
                    festivals = festivals + cursor.getString(8).replace("-", "");
                }

            }

            // The festival text is shown only when at least one source contributed something.
            if (!festivals.equals("")) {
                festivalText.setText("" + festivals);
                festivalText.setVisibility(View.VISIBLE);
            } else {
                festivalText.setVisibility(View.GONE);
            }

            // Kept for the month button, which writes these two strings into preferences.
            monthValue = cursor.getString(1);
            yearValue = cursor.getString(2);
            quoteText.setText("" + cursor.getString(9));
            quoteText1.setText("" + cursor.getString(10));
            thitiText.setText("" + cursor.getString(11).replaceAll(",", "\n"));
            nakshatraText.setText("" + cursor.getString(12).replaceAll(",", "\n"));
            // Timings are looked up with the row's weekday text and the year parsed above.
            loadDayTimings(cursor.getString(5), "" + year);
            // The tag carries the row's date value. The reminder click listener reads it back to
            // query notes and to pass notes_date to the notes screens.
            remindImage.setTag("" + cursor.getString(7));
            remindImage.setVisibility(View.GONE);

            // The query is parameterized on the date, and only the first matching note decides the
            // icon. isremaind 0 gives the remaind drawable and any other value gives remaindnr; no
            // note keeps the icon hidden.
            Cursor notesCursor = database.rawQuery("select " + "isremaind,isclose from notes  where date = ?", new String[]{"" + cursor.getString(7)});

            if (notesCursor.getCount() == 0) {
                remindImage.setVisibility(View.GONE);
            } else {

                notesCursor.moveToFirst();
                remindImage.setVisibility(View.VISIBLE);

                if (notesCursor.getInt(0) == 0) {
                    remindImage.setImageResource(R.drawable.remaind);
                } else {
                    remindImage.setImageResource(R.drawable.remaindnr);
                }
            }

            notesCursor.close();

            // requireActivity throws IllegalStateException when the fragment is not attached.
            // runOnUiThread runs the block at once when already on the main thread, which is where
            // the posted task and onResume call from.
            Activity activity = requireActivity();
            Objects.requireNonNull(activity).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainLayout.setVisibility(View.VISIBLE);
                    loadText.setVisibility(View.GONE);
                }
            });
        }
        // Closed whether or not a row was found.
        cursor.close();
    }

    /**
     * Picks the drawable for a label. The first two labels match by substring and the rest need
     * exact equality, so the order of the checks matters. An unknown label hides the image instead
     * of leaving it blank.
     */
    public void setFestivalIcon(ImageView imageView, String festivalName) {
        if (festivalName.contains("കറുത്തവാവ്")) {
            imageView.setImageResource(R.drawable.blackmoon);
        } else if (festivalName.contains("വെളുത്തവാവ്")) {
            imageView.setImageResource(R.drawable.fullmoon);
        } else if (festivalName.equals("ഏകാദശി")) {
            imageView.setImageResource(R.drawable.ekadasi);
        } else if (festivalName.equals("പ്രദോഷം")) {
            imageView.setImageResource(R.drawable.pirathoosam);
        } else if (festivalName.equals("ഷഷ്ഠി")) {
            imageView.setImageResource(R.drawable.shasti);
        } else if (festivalName.equals("ചതുർഥി")) {
            imageView.setImageResource(R.drawable.chaturthi);
        } else if (festivalName.equals("വിവാഹ മൂഹൂർത്തം")) {
            imageView.setImageResource(R.drawable.subamuhurtham);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one icon with no parent and appends it to imageLayout. Icons therefore appear in
     * the order loadDay matched their labels.
     */
    public void addFestivalIcon(String festivalName) {

        Activity activity = getActivity();
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View img_view = layoutInflater.inflate(R.layout.img_lay, null);
        ImageView img = img_view.findViewById(R.id.img);

        setFestivalIcon(img, festivalName);
        // The label is stored on the view so the click handler can rebuild the message from the
        // clicked icon alone.
        img.setTag("" + festivalName);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows a short, centered custom toast with the label's icon and the label after a
                // fixed prefix word.
                String itemName = img.getTag().toString();

                LayoutInflater inflater = getActivity().getLayoutInflater();
                View view = inflater.inflate(R.layout.custom_toast, null);

                TextView itemNameTV = view.findViewById(R.id.itemName);
                ImageView image = view.findViewById(R.id.icon);
                // A default drawable set first. setFestivalIcon replaces it for every known label
                // and hides the image for any other.
                image.setImageResource(R.drawable.subamuhurtham);
                setFestivalIcon(image, itemName);
                itemNameTV.setText("ഇന്ന് " + itemName);
// Create Custom Toast
                Toast toast = new Toast(getActivity());
                toast.setView(view);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });

        imageLayout.addView(img_view);
    }

    @Override
    public void loadAds() {
        // Delegates to Temp_date_2.attachAdView with this page's ad container.
        Temp_date_2.attachAdView(getActivity(), adsLayout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.temp_date_2, container, false);
        dbHelper = new DbHelper(getActivity());

        // Opens or creates the private "myDB" database that holds notes; onDestroyView closes it.
        database = getActivity().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);

        // Creating the notes table when missing lets loadDay and the reminder click query it on a
        // first run without failing.
        String sql1 = "CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR," + "day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));";
        database.execSQL(sql1);

        // Must contain "title"; both the posted load task and onResume read it without a null
        // check.
        arguments = getArguments();

        collapsingToolbar = view.findViewById(R.id.collapsing_toolbar);
        appBar = view.findViewById(R.id.app_bar);
        appBarLayout = view.findViewById(R.id.app_bar_lay);
        adLayout = view.findViewById(R.id.adLayoutMain);
        kocharamEditor = view.findViewById(R.id.kocharam);

        adsLayout = view.findViewById(R.id.ads_lay);
        dividerLine1 = view.findViewById(R.id.line1);

        rasiLayout = view.findViewById(R.id.lay_rasi1);
        nearamLayout = view.findViewById(R.id.lay_nearm1);
        kalamLayout = view.findViewById(R.id.lay_kalam1);
        viradhaDayLayout = view.findViewById(R.id.virathaday_lay);
        mainLayout = view.findViewById(R.id.main_layy);
        imageLayout = view.findViewById(R.id.img_lay);
        loadText = view.findViewById(R.id.load_txt);
        leaveText = view.findViewById(R.id.leave_txt);
        remindImage = view.findViewById(R.id.remind_img);
        englishDateText = view.findViewById(R.id.eng_date);
        viradhaDayText = view.findViewById(R.id.virathaday_txt);
        weekDayText = view.findViewById(R.id.week_day);
        festivalText = view.findViewById(R.id.fes_txt);
        tamilMonthText = view.findViewById(R.id.tam_month);
        text1 = view.findViewById(R.id.txt1);
        text2 = view.findViewById(R.id.txt2);
        text3 = view.findViewById(R.id.txt3);
        text4 = view.findViewById(R.id.txt4);
        text13 = view.findViewById(R.id.txt13);
        text14 = view.findViewById(R.id.txt14);
        moonText1 = view.findViewById(R.id.txt1_moontxt);
        moonText2 = view.findViewById(R.id.txt2_moontxt);
        thitiText = view.findViewById(R.id.thiti);
        nakshatraText = view.findViewById(R.id.satrr);
        quoteText = view.findViewById(R.id.quote);
        quoteText1 = view.findViewById(R.id.quote1);
        moonsetText = view.findViewById(R.id.quote1_moonset);
        moonriseText = view.findViewById(R.id.quote_moonrise);
        yokamText = view.findViewById(R.id.yokam_txt);
        karnamText = view.findViewById(R.id.karnam_txt);

        divider1 = view.findViewById(R.id.view011);
        divider3 = view.findViewById(R.id.view0112);
        divider4 = view.findViewById(R.id.view0221);
        divider2 = view.findViewById(R.id.view022);
        bottomThithiView = view.findViewById(R.id.bottom_thithi);

        monthButton = view.findViewById(R.id.month_but);
        Button Colorbut = view.findViewById(R.id.color_but);

        // Called before the preferences are first read; each click handler below calls it again
        // before writing.
        CalendarUtils.createPrefs(Prefs);

        // A stored month_click of 1 hides the month button; any other value shows it.
        if (Prefs.getInt(getActivity(), "month_click") == 1) {
            monthButton.setVisibility(View.GONE);
        } else {
            monthButton.setVisibility(View.VISIBLE);
        }

        monthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarUtils.createPrefs(Prefs);
                // Passes the loaded row's year and month name to the month screen through
                // preferences. finish() only requests closing, so the activity can still start the
                // next one on the line after it.
                Prefs.putString(getActivity(), "click_year", "" + yearValue);
                Prefs.putString(getActivity(), "click_date1", "" + monthValue);

                Intent intent = new Intent(getActivity(), Temp_month_1.class);
                getActivity().finish();
                startActivity(intent);
            }
        });

        Colorbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), color_Activity.class);
                startActivity(intent);
            }
        });

        Button preBut = view.findViewById(R.id.pre_but);
        Button nxtBut = view.findViewById(R.id.nxt_but);

        preBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the shared static pager of the host activity by one page in either
                // direction.
                Temp_date_2.viewPager.setCurrentItem(Temp_date_2.viewPager.getCurrentItem() - 1);
            }
        });

        nxtBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Temp_date_2.viewPager.setCurrentItem(Temp_date_2.viewPager.getCurrentItem() + 1);
            }
        });

        Button gotoBut = view.findViewById(R.id.goto_but);
        Button todayBut = view.findViewById(R.id.today_but);

        gotoBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date.
                Calendar cal = Calendar.getInstance();

                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        CalendarUtils.createPrefs(Prefs);
                        // DatePicker months are zero-based, so one is added before storing
                        // "d/M/yyyy". Picking 5 March 2021 gives month 2 and stores "5/3/2021";
                        // Temp_date_2 is then restarted.
                        Prefs.putString(getActivity(), "click_date1", "" + dayOfMonth + "/" + (month + 1) + "/" + year);
                        Intent intent = new Intent(getActivity(), Temp_date_2.class);
                        getActivity().finish();
                        startActivity(intent);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });

        todayBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarUtils.createPrefs(Prefs);
                // An empty click_date1 is written before restarting Temp_date_2.
                Prefs.putString(getActivity(), "click_date1", "");
                Intent intent1 = new Intent(getActivity(), Temp_date_2.class);
                getActivity().finish();
                startActivity(intent1);
            }
        });

        remindImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before leaving so onResume reloads the day on return and the reminder icon
                // reflects any note changes.
                reloadPending = 1;
                CalendarUtils.createPrefs(Prefs);
                Cursor cursor1 = database.rawQuery("select id from notes where date = ?", new String[]{remindImage.getTag().toString()});

                // With no note for the date, the editor opens with notes_id "0". Otherwise the
                // list screen opens for that date.
                if (cursor1.getCount() == 0) {

                    Prefs.putString(getActivity(), "notes_date", "" + remindImage.getTag().toString());
                    Prefs.putString(getActivity(), "notes_id", "0");
                    Intent in = new Intent(getActivity(), Notes_Fragment.class);
                    startActivity(in);

                } else {

                    Prefs.putString(getActivity(), "notes_date", "" + remindImage.getTag().toString());
                    Intent in = new Intent(getActivity(), Notes_List.class);
                    startActivity(in);
                }
                cursor1.close();
            }
        });

        // The timing card is inflated and its views are bound now, so onResume can color them. The
        // card is added to nearamLayout only in the posted task.
        Activity activty = getActivity();
        LayoutInflater inflater1 = (LayoutInflater) activty.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View nerm_lay_view = inflater1.inflate(R.layout.lay_nearm3, null);

        CardView card = nerm_lay_view.findViewById(R.id.neramcard);
        card.setCardBackgroundColor(Color.WHITE);

        rahuLayout = nerm_lay_view.findViewById(R.id.lay_raku);
        ragukalamText = nerm_lay_view.findViewById(R.id.ragu_txt);
        kuligaiText = nerm_lay_view.findViewById(R.id.kuliaki_txt);
        emakandamText = nerm_lay_view.findViewById(R.id.emakandam_txt);
        nearamDivider2 = nerm_lay_view.findViewById(R.id.nearam_view2);
        nearamDivider3 = nerm_lay_view.findViewById(R.id.nearam_view3);

        // Posting with a 1 ms delay runs the card attach and the first loadDay after onCreateView
        // has returned, so loadText shows until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nearamLayout.addView(nerm_lay_view);
                loadDay(arguments.getString("title"));
            }
        }, 1);

        // The ad container is shown only if isNetworkAvailable reports a connection at creation
        // time; it is not rechecked later.
        if (CalendarUtils.isNetworkAvailable(getActivity())) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Closes both database handles. A recreated view gets new ones because onCreateView assigns
     * fresh instances.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (database != null && database.isOpen()) {
            database.close();
        }
        dbHelper.close();
    }
}
