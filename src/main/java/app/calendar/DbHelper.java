package app.calendar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Read access to the shipped calendar database (main_table, kalangal, kocharam) that DatabaseCopier puts
 * in place; when no copy is there yet, it makes one first.
 */
public class DbHelper {

    private final SQLiteDatabase database;

    public DbHelper(Context context) {
        new DatabaseCopier(context).createDatabase();
        database = SQLiteDatabase.openDatabase(DatabaseCopier.databaseFile(context).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /** Runs a raw query with its values for the ? placeholders; the answer is a cursor, never null. */
    public Cursor query(String sql, String... args) {
        return database.rawQuery(sql, args);
    }

    public void close() {
        database.close();
    }
}
