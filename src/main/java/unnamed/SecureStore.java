/*
 * Keeps text values in a single-table SQLite database, secure_store.db, under a name column. Each
 * instance writes under the name it was built with, while contains can ask about any name. A
 * caller checks contains first and then picks insert or update: insert always adds a new row, even
 * when the name exists, and update changes nothing when no row has the name.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The imported settings, in a small SQLite database: records under the name of the store that
 * wrote them.
 */
public class SecureStore extends SQLiteOpenHelper {
    public final String name;

    public SecureStore(Context context, String name) {
        // Schema version 1. Opening is lazy: the file and table are created on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, "secure_store.db", null, 1);
        this.name = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name has no unique constraint, so several rows may share a name.
        db.execSQL("CREATE TABLE store (name TEXT NOT NULL, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean contains(String storeName) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM store WHERE name = ?", new String[]{storeName})) {
            // moveToFirst is true when at least one row matches. The try block closes the cursor.
            return cursor.moveToFirst();
        }
    }

    public void insert(String value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        getWritableDatabase().insert("store", null, values);
    }

    public void update(String value) {
        ContentValues values = new ContentValues();
        values.put("value", value);
        // Changes the value of every row that has this instance's name.
        getWritableDatabase().update("store", values, "name = ?", new String[]{name});
    }
}
