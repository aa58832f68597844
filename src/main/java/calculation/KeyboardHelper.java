package calculation;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.units.DateDifference;

/**
 * Age from a birth date to today, as DateDifference works it out (30-day months); compute years,
 * months, days in that order, then read getResult() as "years/months/days".
 */
public class KeyboardHelper extends DateDifference {

    /** Today as dd-MM-yyyy, the form the age screen writes its dates in. */
    public String getCurrentDate() {
        return new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
    }

    /** month is 0-based, as Calendar.MONTH; today is read the same way. */
    public void setBirthDate(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        setStartDate(year, month, day);
        setEndDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    public String getResult() {
        return formatDifference();
    }
}
