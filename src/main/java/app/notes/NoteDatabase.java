/*
 * Keeps notes in their own SQLite file through SQLiteOpenHelper, which creates the table on first
 * open. Each method takes the shared readable or writable handle, runs one statement, and returns
 * plain values or HistoryEntry objects built by read(). Ids come from AUTOINCREMENT and drive both
 * lookup and the newest-first order.
 */
package app.notes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.history.HistoryEntry;

/**
 * The Notes tool's own store, apart from the calendar's notes in myDB. The date is kept in local
 * time as "yyyy-MM-dd HH:mm:ss", the form HistoryAdapter parses.
 */
public class NoteDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "notes_db";
    /**
     * onUpgrade does nothing, so raising this version leaves existing tables as they are.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "notes";

    public NoteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reuses them, which the id DESC order of
        // getAllNotes relies on.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, note TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insertNote(String name, String note) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("note", note);
        // A new formatter is made per call and uses the device's default time zone and locale.
        values.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // Returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /** Null when no note has this id. */
    public HistoryEntry getNote(long id) {
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            // The finally closes the cursor even after the return value is built.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /** Newest first. */
    public List<HistoryEntry> getAllNotes() {
        List<HistoryEntry> notes = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, "id DESC");
        try {
            while (cursor.moveToNext()) {
                notes.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return notes;
    }

    public int getNoteCount() {
        // The long count is narrowed to int.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NAME);
    }

    /** Changes the name and note; the date stays. */
    public int updateNote(HistoryEntry entry) {
        ContentValues values = new ContentValues();
        values.put("name", entry.getName());
        values.put("note", entry.getNote());
        // Returns how many rows changed, or 0 when no note has the entry's id.
        return getWritableDatabase().update(TABLE_NAME, values, "id = ?",
                new String[]{String.valueOf(entry.getId())});
    }

    public void deleteNote(HistoryEntry entry) {
        // When no row has that id, the table is left unchanged and no error is raised.
        getWritableDatabase().delete(TABLE_NAME, "id = ?", new String[]{String.valueOf(entry.getId())});
    }

    private HistoryEntry read(Cursor cursor) {
        // The id is read with getInt; the other three columns come back as their stored text.
        return new HistoryEntry(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("name")),
                cursor.getString(cursor.getColumnIndexOrThrow("note")),
                cursor.getString(cursor.getColumnIndexOrThrow("date")));
    }
}
