package ya;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The item catalog: table shop_list(id, cat_eng, item_eng) in a database file of its own, apart
 * from myDB, whose shop_list holds the saved lists. helpers.FeedbackUpdater fills it.
 */
public class ActivityHelper extends SQLiteOpenHelper {

    public ActivityHelper(Context context) {
        super(context, "shop_catalog.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS shop_list (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,cat_eng VARCHAR,item_eng VARCHAR);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    public void execute(String sql) {
        getWritableDatabase().execSQL(sql);
    }
}
