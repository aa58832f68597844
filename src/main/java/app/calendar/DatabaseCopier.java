package app.calendar;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the calendar database shipped in the assets to the path DbHelper opens. Its callers run it once
 * per version code (pref "DB_MOVE_neww" + version code); the alarms' copyDatabase() replaces an older
 * copy. Failures are printed, not thrown, as the callers run it on a bare worker thread.
 */
public class DatabaseCopier {

    /** The asset, and the file name under the app's databases folder. */
    public static final String DB_NAME = "calendar.db";

    private final Context context;
    private SQLiteDatabase database;

    public DatabaseCopier(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static File databaseFile(Context context) {
        return context.getDatabasePath(DB_NAME);
    }

    /** Makes sure the databases folder exists, and puts the shipped database there when no copy is there yet. */
    public void createDatabase() {
        File target = databaseFile(context);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!target.exists()) {
            copyDatabase();
        }
    }

    /** Copies the shipped database over the file, replacing any older copy. */
    public void copyDatabase() {
        File target = databaseFile(context);
        File partial = new File(target.getPath() + ".part");
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            partial.delete();
            return;
        }
        if (!partial.renameTo(target)) {
            partial.delete();
        }
    }

    public void openDatabase() {
        try {
            database = SQLiteDatabase.openDatabase(databaseFile(context).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    public void finish() {
        close();
    }
}
