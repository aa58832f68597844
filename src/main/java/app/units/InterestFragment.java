/*
 * Fragment that takes a principal, an annual rate and a start and end date, checks them, and shows
 * the elapsed time plus either simple or compound interest. onCreateView binds the inputs,
 * attaches input filters and auto-advance watchers, and wires the calculate button. The button
 * handler validates the text, loads both dates into the shared DateDifference df, and calls
 * computeSimple or computeCompound depending on the selected tab position. Both compute methods
 * read df's result back from its "y/m/d" string, count the end day as one more day, and take one
 * of five branches that normalise the duration and fill the result views. Money values go through
 * MoneyFormatter with style 0 and two decimals.
 */
package app.units;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.resources.CommonUtils;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

public class InterestFragment extends Fragment {

    /**
     * Position 0 runs computeSimple; any other position runs computeCompound.
     */
    TabLayout tl;
    TextView b;

    /**
     * l1 holds the duration results, l2 the simple-interest results and l3 the compound result;
     * each compute method shows l1 plus its own panel and hides the other.
     */
    LinearLayout l1;
    LinearLayout l2;
    LinearLayout l3;

    /**
     * Principal (ed2) and annual rate in percent (ed4), parsed from their text only when a
     * calculation runs.
     */
    AppCompatEditText ed2;
    AppCompatEditText ed4;

    /**
     * Start day, month and year as separate fields; joined with slashes they must form ten
     * characters, as in 05/03/2021, to pass isValidDate.
     */
    EditText ed3;
    EditText ed5;
    EditText ed6;

    /**
     * End day, month and year, joined and checked the same way.
     */
    EditText ed7;
    EditText ed8;
    EditText ed9;

    /**
     * t5, t7 and t9 show years, months and days, t11 the compound amount, and t6, t13 and t14 the
     * simple principal, interest and total.
     */
    TextView t5;
    TextView t6;
    TextView t7;
    TextView t9;
    TextView t11;
    TextView t13;
    TextView t14;

    /**
     * Reused for every calculation; the click handler sets both dates and the compute steps
     * overwrite years, months and days, so no earlier result carries over.
     */
    DateDifference df = new DateDifference();
    MoneyFormatter fmt = new MoneyFormatter();


    // Define the invalid character array.
    // You should not add "\\" and "[" and
    // "]" before any character in this array.
    private String blockCharacterSet1 = "~^|', -";

    /**
     * Same set plus the decimal point, for the principal and the six date fields, which take whole
     * numbers.
     */
    private String blockCharacterSet2 = "~^|',. -";

    /**
     * Attached only to the rate field; source is the inserted text, not the whole field content.
     */
    private InputFilter filter1 = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The set is searched for the whole inserted text, so one listed character is dropped
            // while a pasted run such as "12" is not found and passes; an empty source from a
            // deletion is found too, but replacing it with empty text leaves the deletion
            // unchanged.
            if (source != null && blockCharacterSet1.contains("" + source)) {
                return "";
            }

            String decimal_part = ed4.getText().toString();
            // Refuses a second decimal point once the field already holds one.
            if (source != null && decimal_part.contains(".")) {
                if (("" + source).equals(".")) {
                    return "";
                }
            }

            // Null keeps the inserted text as it is.
            return null;
        }
    };

    /**
     * Same whole-text lookup as filter1, without the decimal-point check.
     */
    private InputFilter filter2 = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (source != null && blockCharacterSet2.contains("" + source)) {
                return "";
            }
            return null;
        }
    };


    /**
     * Computes P × (1 + rate/100)^(months/12) for the normalised duration; a malformed principal
     * or rate throws here and is caught by the click handler. Example: 1000 at 10 percent from
     * 01/01/2020 to 01/07/2020 gives 0 years, 6 months and a day count of 1, so the fourth branch
     * yields 1000 × 1.1^0.5 ≈ 1048.81, shown as 1,048.81.
     */
    public void computeCompound() {
        float Principle = Float.valueOf(ed2.getText().toString());
        float Interest = Float.valueOf(ed4.getText().toString());

        // DateDifference's required order, completed before formatDifference reads the fields.
        df.computeYears();
        df.computeMonths();
        df.computeDays();
        String result = df.formatDifference();
        StringTokenizer dateDays = new StringTokenizer(result, "/");
        String dateyear = dateDays.nextToken();
        String datemonth = dateDays.nextToken();
        // Adding 1 counts the end day itself, so equal dates give one day; since days is at most
        // 30, dateday runs from 1 to 31.
        int dateday = 1 + Integer.parseInt(dateDays.nextToken());
        int dateyears = Integer.parseInt(dateyear);
        int datemonths = Integer.parseInt(datemonth);


        // A 30-day block at month 11 rolls into a whole year: 0 years, 11 months and 29 days give
        // dateday 30, then 1 year, 0 months, 0 days.
        if (dateday >= 30 && datemonths == 11) {

            dateyears = dateyears + 1;

            String fyear = String.valueOf(dateyears);
            String fmonth = 0 + "";
            String fday = (dateday - 30) + "";


            // The exponent reduces to the year count, so the 0 or 1 leftover day earns nothing.
            double Amount = Principle * (Math.pow(1 + (Interest / 100f), ((dateyears * 12f) / 12)));

            t5.setText("" + fyear);
            t7.setText("" + fmonth);
            t9.setText("" + fday);

            String f = fmt.formatDouble(Amount, 2, 0);
            t11.setText("" + f);

            // Duration and compound panels shown, simple panel hidden.
            l1.setVisibility(View.VISIBLE);
            l2.setVisibility(View.GONE);
            l3.setVisibility(View.VISIBLE);

        } else if (dateday >= 30 && datemonths < 11 && dateyears == 0) {
            // The 30 days become one more month; dateday - 30, which is 0 or 1, is what remains.
            datemonths = datemonths + 1;

            String fyear = 0 + "";
            String fmonth = String.valueOf(datemonths);
            String fday = (dateday - 30) + "";


            // Exponent is months / 12, so 5 months plus the rolled month gives 6 / 12 = 0.5.
            double Amount = Principle * (Math.pow(1 + (Interest / 100f), ((1f * datemonths) / 12)));

            t5.setText("" + fyear);
            t7.setText("" + fmonth);
            t9.setText("" + fday);

            String f = fmt.formatDouble(Amount, 2, 0);
            t11.setText("" + f);


            l1.setVisibility(View.VISIBLE);
            l2.setVisibility(View.GONE);
            l3.setVisibility(View.VISIBLE);


        } else if (dateday >= 30 && datemonths < 11 && dateyears > 0) {
            datemonths = datemonths + 1;
            // Example: 1 year, 5 months and dateday 30 become 6 months, so fmonth is 18 and the
            // exponent below is 1.5.
            float fmonth = dateyears * 12 + datemonths;
            String fday = (dateday - 30) + "";
            String t7s = String.valueOf(datemonths);
            String t5s = String.valueOf(dateyears);

            double Amount = Principle * (Math.pow(1 + (Interest / 100f), (fmonth / 12)));

            t5.setText("" + t5s);
            t7.setText("" + t7s);
            t9.setText("" + fday);

            String f = fmt.formatDouble(Amount, 2, 0);
            t11.setText("" + f);

            l1.setVisibility(View.VISIBLE);
            l2.setVisibility(View.GONE);
            l3.setVisibility(View.VISIBLE);


        } else if (dateday <= 29 && datemonths <= 11 && dateyears == 0) {

            // Under 30 days, the day count is shown but left out of the exponent, which uses whole
            // months only.
            String bday = String.valueOf(dateday);
            String bmonth = String.valueOf(datemonths);
            String byears = String.valueOf(dateyears);

            double Amount = Principle * (Math.pow(1 + (Interest / 100f), ((1f * datemonths) / 12)));

            t5.setText("" + byears);
            t7.setText("" + bmonth);
            t9.setText("" + bday);


            String f = fmt.formatDouble(Amount, 2, 0);
            t11.setText("" + f);

            l1.setVisibility(View.VISIBLE);
            l2.setVisibility(View.GONE);
            l3.setVisibility(View.VISIBLE);


        } else if (dateday <= 29 && datemonths <= 11 && dateyears > 0) {

            String bday = String.valueOf(dateday);
            String byear = String.valueOf(dateyears);
            String bmonth = String.valueOf(datemonths);

            // Example: 2 years and 3 months give 27 / 12 = 2.25 as the exponent.
            float fmonth = dateyears * 12 + datemonths;
            double Amount = Principle * (Math.pow(1 + (Interest / 100f), (fmonth / 12)));

            t5.setText("" + byear);
            t7.setText("" + bmonth);
            t9.setText("" + bday);

            String f = fmt.formatDouble(Amount, 2, 0);
            t11.setText("" + f);

            l1.setVisibility(View.VISIBLE);
            l2.setVisibility(View.GONE);
            l3.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Accepts only text of exactly the pattern's ten characters that parses strictly as
     * dd/MM/yyyy; "1/5/2020" fails the length check and "31/02/2020" fails the strict parse.
     */
    public boolean isValidDate(String input) {
        boolean valid = false;
        if (input == null) {
            return valid;
        }
        String format = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // parse reads only a prefix and accepts one-digit fields, so this length test is what
        // forces two-digit day and month and a four-digit year.
        if (input.trim().length() != sdf.toPattern().length()) {

            return valid;
        }


        // Without this, a day of 32 or a month of 13 would roll over into a later date instead of
        // failing.
        sdf.setLenient(false);


        try {


            sdf.parse(input.trim());

            valid = true;

        } catch (ParseException pe) {

            valid = false;
        }
        return valid;
    }

    /**
     * Spreads the annual rate over 12 months and charges P × monthly% / 100 per whole month. The
     * two branches under 30 days also add a 30th of that charge for each counted day. Example:
     * 12000 at 12 percent from 01/01/2020 to 01/07/2020 gives 6 months and a day count of 1, so
     * interest is 120 × 6 + 120 / 30 × 1 = 724 and the total is 12,724.
     */
    public void computeSimple() {

        float Principle = Float.valueOf(ed2.getText().toString());
        float monthlyinterest = Float.valueOf(ed4.getText().toString());

        // Monthly rate in percent: 12 becomes 1.
        monthlyinterest = monthlyinterest / 12f;
        df.computeYears();
        df.computeMonths();
        df.computeDays();
        String result = df.formatDifference();
        StringTokenizer dateDays = new StringTokenizer(result, "/");
        String dateyear = dateDays.nextToken();
        String datemonth = dateDays.nextToken();
        int dateday = 1 + Integer.parseInt(dateDays.nextToken());
        int dateyears = Integer.parseInt(dateyear);
        int datemonths = Integer.parseInt(datemonth);


        // Same five-way normalisation as computeCompound; here the rolled-over year is charged as
        // years × 12 months.
        if (dateday >= 30 && datemonths == 11) {

            dateyears = dateyears + 1;

            String fyear = String.valueOf(dateyears);
            String fmonth = 0 + "";
            String fday = (dateday - 30) + "";

            double Amount = (double) ((monthlyinterest / 100f) * Principle) * Float.valueOf(dateyears * 12);


            // Reparsed as a Long for display, so principal text that is not a whole number throws
            // here and is caught in the click handler.
            String principle = fmt.formatLong(Long.valueOf(ed2.getText().toString()), 2, 0);
            String interest = fmt.formatDouble(Amount, 2, 0);
            String total = fmt.formatDouble(Principle + Amount, 2, 0);


            t5.setText("" + fyear);
            t7.setText("" + fmonth);
            t9.setText("" + fday);
            t6.setText("" + principle);
            t13.setText("" + interest);
            t14.setText("" + total);

            l1.setVisibility(View.VISIBLE);
            l2.setVisibility(View.VISIBLE);
            // Duration and simple panels shown, compound panel hidden.
            l3.setVisibility(View.GONE);


        } else if (dateday >= 30 && datemonths < 11 && dateyears == 0) {
            datemonths++;

            String fyear = 0 + "";
            String fmonth = String.valueOf(datemonths);
            String fday = (dateday - 30) + "";

            double Amount = (double) ((monthlyinterest / 100f) * Principle) * Float.valueOf(datemonths);


            String principle = fmt.formatLong(Long.valueOf(ed2.getText().toString()), 2, 0);
            String interest = fmt.formatDouble(Amount, 2, 0);
            String total = fmt.formatDouble(Principle + Amount, 2, 0);

            t5.setText("" + fyear);

            t7.setText("" + fmonth);
            t9.setText("" + fday);
            t6.setText("" + principle);
            t13.setText("" + interest);
            t14.setText("" + total);

            l1.setVisibility(View.VISIBLE);
            l2.setVisibility(View.VISIBLE);
            l3.setVisibility(View.GONE);


        } else if (dateday >= 30 && datemonths < 11 && dateyears > 0) {

            String fday = (dateday - 30) + "";
            datemonths = datemonths + 1;
            float fmonth = dateyears * 12 + datemonths;
            String t7s = String.valueOf(datemonths);
            String t5s = String.valueOf(dateyears);

            double Amount = (double) ((monthlyinterest / 100f) * Principle) * fmonth;

            String principle = fmt.formatLong(Long.valueOf(ed2.getText().toString()), 2, 0);
            String interest = fmt.formatDouble(Amount, 2, 0);
            String total = fmt.formatDouble(Principle + Amount, 2, 0);

            t5.setText("" + t5s);

            t7.setText("" + t7s);
            t9.setText("" + fday);
            t6.setText("" + principle);
            t13.setText("" + interest);
            t14.setText("" + total);

            l1.setVisibility(View.VISIBLE);
            l2.setVisibility(View.VISIBLE);
            l3.setVisibility(View.GONE);


        } else if (dateday <= 29 && datemonths <= 11 && dateyears == 0) {

            String bday = String.valueOf(dateday);
            String bmonth = String.valueOf(datemonths);
            String byears = String.valueOf(dateyears);
            float fmonth = Float.valueOf(datemonths);

            // Whole months, plus a daily charge of one 30th of the monthly interest for each
            // counted day.
            double Amount = (double) ((monthlyinterest / 100) * Principle) * fmonth + (double) ((monthlyinterest / 100) * Principle) / 30 * dateday;
            String principle = fmt.formatLong(Long.valueOf(ed2.getText().toString()), 2, 0);
            String interest = fmt.formatDouble(Amount, 2, 0);
            String total = fmt.formatDouble(Principle + Amount, 2, 0);


            t5.setText("" + byears);

            t7.setText("" + bmonth);
            t9.setText("" + bday);
            t6.setText("" + principle);

            t13.setText("" + interest);
            t14.setText("" + total);

            l1.setVisibility(View.VISIBLE);
            l2.setVisibility(View.VISIBLE);
            l3.setVisibility(View.GONE);

        } else if (dateday <= 29 && datemonths <= 11 && dateyears > 0) {

            String bday = String.valueOf(dateday);
            String byear = String.valueOf(dateyears);
            String bmonth = String.valueOf(datemonths);
            // Months across all years, before the monthly and daily charges are applied.
            float fmonth = Float.valueOf(dateyears * 12 + datemonths);

            double Amount = (double) ((monthlyinterest / 100f) * Principle) * fmonth + (double) ((monthlyinterest / 100) * Principle) / 30 * dateday;

            String principle = fmt.formatLong(Long.valueOf(ed2.getText().toString()), 2, 0);
            String interest = fmt.formatDouble(Amount, 2, 0);
            String total = fmt.formatDouble(Principle + Amount, 2, 0);

            t5.setText("" + byear);

            t7.setText("" + bmonth);
            t9.setText("" + bday);
            t6.setText("" + principle);
            t13.setText("" + interest);
            t14.setText("" + total);

            l1.setVisibility(View.VISIBLE);
            l2.setVisibility(View.VISIBLE);
            l3.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the returned view is placed by the fragment
        // framework.
        View v = inflater.inflate(LayoutIds.fragmentInterest, container, false);

        tl = v.findViewById(ViewIds.tabLayout);
        b = v.findViewById(ViewIds.calculateButton);
        ed2 = v.findViewById(ViewIds.principalInput);
        ed4 = v.findViewById(ViewIds.interestInput);

        ed2.setFilters(new InputFilter[]{filter2});
        // Filters run in sequence, so either one can drop an insertion into the rate field.
        ed4.setFilters(new InputFilter[]{filter1, new DecimalInputFilter(4, 2)});
        ed3 = v.findViewById(ViewIds.startDayInput);
        ed5 = v.findViewById(ViewIds.startMonthInput);
        ed6 = v.findViewById(ViewIds.startYearInput);

        ed3.setFilters(new InputFilter[]{filter2});
        ed5.setFilters(new InputFilter[]{filter2});
        ed6.setFilters(new InputFilter[]{filter2});

        ed7 = v.findViewById(ViewIds.endDayInput);
        ed8 = v.findViewById(ViewIds.endMonthInput);
        ed9 = v.findViewById(ViewIds.endYearInput);

        ed7.setFilters(new InputFilter[]{filter2});
        ed8.setFilters(new InputFilter[]{filter2});
        ed9.setFilters(new InputFilter[]{filter2});


        t5 = v.findViewById(ViewIds.yearsText);
        t7 = v.findViewById(ViewIds.monthsText);
        t9 = v.findViewById(ViewIds.daysText);

        t11 = v.findViewById(ViewIds.amountText);
        t6 = v.findViewById(ViewIds.principalText);

        t13 = v.findViewById(ViewIds.interestText);
        t14 = v.findViewById(ViewIds.totalText);

        l1 = v.findViewById(ViewIds.durationLayout);
        l3 = v.findViewById(ViewIds.compoundLayout);
        l2 = v.findViewById(ViewIds.simpleLayout);

        tl.setTabMode(TabLayout.MODE_FIXED);
        // The only tab added, so the selected position starts at 0 and the button runs
        // computeSimple.
        tl.addTab(tl.newTab().setIcon(DrawableIds.simpleInterest).setText("Simple Interest"));
        PreferenceStore ps = new PreferenceStore();


        tl.setBackgroundColor(CommonUtils.getThemeColor(getContext()));

        // Results stay hidden until a calculation succeeds.
        l1.setVisibility(View.GONE);
        l3.setVisibility(View.GONE);
        l2.setVisibility(View.GONE);

        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Two digits complete the day, so focus moves to the month field, and the month
                // watcher then moves it to the year.
                if (ed3.getText().toString().length() == 2) {
                    ed5.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ed5.getText().toString().length() == 2) {
                    ed6.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same two-digit advance for the end date, from day to month and then to year.
                if (ed7.getText().toString().length() == 2) {
                    ed8.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ed8.getText().toString().length() == 2) {
                    ed9.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Leaving a tab hides the results so figures from one interest type are not shown
                // under another.
                l1.setVisibility(View.GONE);
                l3.setVisibility(View.GONE);
                l2.setVisibility(View.GONE);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String str1 = ed2.getText().toString();
                String str2 = ed4.getText().toString();


                try {

                    // The principal may not be blank or start with "." or "0", which also rules
                    // out zero; the rate may be zero but not start with ".".
                    if (str1.isEmpty() || str1.trim().length() == 0 || str1.startsWith(".") || str1.startsWith("0")) {
                        CommonUtils.showMessage(getContext(), "Please enter the Principle Amount");
                    } else if (str2.isEmpty() || str2.trim().length() == 0 || str2.startsWith(".")) {
                        CommonUtils.showMessage(getContext(), "Please enter the Interest Amount");
                    } else if (!(ed6.getText().toString().length() > 0) || !(ed5.getText().toString().length() > 0) || !(ed3.getText().toString().length() > 0)) {
                        CommonUtils.showMessage(getContext(), "Please enter the Starting Date");
                    } else if (!(ed9.getText().toString().length() > 0) || !(ed8.getText().toString().length() > 0) || !(ed7.getText().toString().length() > 0)) {
                        CommonUtils.showMessage(getContext(), "Please enter the Ending Date");
                    } else {
                        // The soft keyboard is dismissed before the dates are parsed and results
                        // are shown.
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                        imm.hideSoftInputFromWindow(b.getWindowToken(), 0);
                        // A non-numeric date part throws here and ends in the catch below, which
                        // only logs.
                        int fday = Integer.parseInt(ed3.getText().toString());
                        int fmonth = Integer.parseInt(ed5.getText().toString());
                        int fyears = Integer.parseInt(ed6.getText().toString());

                        int lday = Integer.parseInt(ed7.getText().toString());
                        int lmonth = Integer.parseInt(ed8.getText().toString());
                        int lyears = Integer.parseInt(ed9.getText().toString());

                        // Joined exactly as typed, so single-digit parts fail isValidDate's length
                        // check.
                        String d1 = "" + ed3.getText().toString() + "/" + ed5.getText().toString() + "/" + ed6.getText().toString();
                        String d2 = "" + ed7.getText().toString() + "/" + ed8.getText().toString() + "/" + ed9.getText().toString();

                        // After the format checks, the pair is rejected when: the start day is
                        // later and the start month and year are not earlier; the start year is
                        // later; or the start month is later in the same or a later year. Equal
                        // dates pass.
                        if (!isValidDate(d1)) {
                            CommonUtils.showMessage(getContext(), "Invalid Starting Date");
                        } else if (!isValidDate(d2)) {
                            CommonUtils.showMessage(getContext(), "Invalid Ending Date");
                        } else if (fday > lday && fmonth >= lmonth && fyears >= lyears) {
                            CommonUtils.showMessage(getContext(), "Invalid Starting Date");
                        } else if (fyears > lyears) {
                            CommonUtils.showMessage(getContext(), "Invalid Starting Year");
                        } else if (fmonth > lmonth && fyears >= lyears) {
                            CommonUtils.showMessage(getContext(), "Invalid Starting Month");
                        } else {

                            // Both dates must be loaded before either compute method, which reads
                            // them only through df.
                            df.setStartDate(fyears, fmonth, fday);
                            df.setEndDate(lyears, lmonth, lday);

                            // Position 0 is the simple-interest tab.
                            if (tl.getSelectedTabPosition() == 0) {
                                computeSimple();
                            } else {
                                computeCompound();
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any parse failure ends here with no message shown to the user.
                    e.printStackTrace();
                }
            }
        });


        return v;
    }

    // Rejects input while the current text exceeds the allowed digits before or after the decimal point

    class DecimalInputFilter implements InputFilter {

        /**
         * Compiled once per instance from the two digit limits.
         */
        private Pattern mPattern;

        DecimalInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // For (4, 2) the pattern accepts empty text, a lone point, or up to three digits
            // optionally followed by a point and at most one digit.
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The text before the edit is matched, not the result, so a matching value can always
            // take one more character: "123" accepts a fourth digit and "12.3" a second decimal,
            // after which insertions are dropped.
            Matcher matcher = mPattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;
        }

    }

}
