package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.resources.PreferenceStore;

/**
 * The calendar's stores: the shipped database as DbHelper opens it, DatabaseCopier's copy, and the
 * preference file it shares with the Smart Tools screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dbHelperMakesTheCopyWhenThereIsNoneAndReadsTheShippedDays() {
        File file = context.getDatabasePath(DatabaseCopier.DB_NAME);
        assertFalse(file.exists());

        DbHelper db = new DbHelper(context);
        Cursor cursor = db.query("select day, weekday from main_table where date = '29/2/2024'");
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("29", cursor.getString(0));
        assertEquals("\u0d35\u0d4d\u0d2f\u0d3e\u0d34\u0d02", cursor.getString(1));
        cursor.close();
        // The day pager and findRowIndex count on one row per day, in date order, from 2016 on.
        assertEquals(0, CalendarUtils.findRowIndex(db, "1/1/2016"));
        assertEquals(366, CalendarUtils.findRowIndex(db, "1/1/2017"));
        db.close();
    }

    @Test
    public void createDatabaseReplacesAnOlderCopy() throws Exception {
        File file = context.getDatabasePath(DatabaseCopier.DB_NAME);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not the calendar".getBytes("UTF-8"));
        }

        DatabaseCopier copier = new DatabaseCopier(context);
        copier.createDatabase();
        copier.openDatabase();
        copier.close();

        DbHelper db = new DbHelper(context);
        Cursor cursor = db.query("select count(*) from kalangal");
        cursor.moveToFirst();
        assertEquals(15 * 7, cursor.getInt(0));
        cursor.close();
        db.close();
    }

    @Test
    public void prefsShareTheSmartToolsFileAndReadEmptyAsDefaults() {
        PrefsHelper prefs = new PrefsHelper();
        assertEquals("", prefs.getString(context, "color_codee"));
        assertEquals(0, prefs.getInt(context, "Noti_add"));
        assertFalse(prefs.getBoolean(context, "notiD_onoff"));

        prefs.putInt(context, "Main_Daily_Click", 1);
        assertEquals(1, new PreferenceStore().readInt(context, "Main_Daily_Click"));
        prefs.remove(context, "Main_Daily_Click");
        assertEquals(0, new PreferenceStore().readInt(context, "Main_Daily_Click"));
    }
}
