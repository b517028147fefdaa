/*
 * Keeps string values under unique string keys in one key_value SQLite table, with int and boolean
 * accessors layered on top. Typed getters all go through getValue and typed setters through
 * putString, so every value is stored as text, with booleans stored as "1" or "0".
 */
package com.ixnonia.android.rider.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class KeyValueDbHelper extends SQLiteOpenHelper {

    public static String tableName = "key_value";

    public String getValue(String selectedKey) {
        String query = "value";
        String key = "key";
        String[] projection = {query};
        String selection = key + " = ?";
        String[] selectionArgs = {selectedKey};

        SQLiteDatabase database = getReadableDatabase();
        Cursor outputCursor = database.query(tableName, projection, selection, selectionArgs, null, null, null);

        // The primary key on key allows at most one matching row; when there is none the result is
        // null.
        Boolean moved = outputCursor.moveToNext();
        if (!moved) {
            outputCursor.close();
            return null;
        }
        String rawOutput = outputCursor.getString(0);
        outputCursor.close();
        return rawOutput;
    }

    public Boolean getBoolean(String key) {
        int intValue = getInt(key);
        // Only a stored 1 gives true; a missing key reads as 0, so it gives false.
        return intValue == 1;
    }

    public int getInt(String key) {
        String selectedValue = getValue(key);
        if (selectedValue != null) {
            // Text that is not a decimal int makes Integer.valueOf throw NumberFormatException.
            return Integer.valueOf(selectedValue);
        }
        else {
            return 0;
        }
    }

    public boolean putInt(String key, int value) {
        return putString(key, Integer.toString(value));
    }

    public boolean putString(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        SQLiteDatabase database = getWritableDatabase();
        // replace overwrites any row with the same key and returns -1 on error, hence the check
        // against zero.
        long didSave = database.replace(tableName, null, values);
        return didSave >= 0;
    }

    public boolean putBoolean(String key, boolean value) {
        return putInt(key, value ? 1 : 0);
    }

    public KeyValueDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE key_value(key TEXT, value TEXT, PRIMARY KEY (key))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every stored value before the empty table is recreated.
        db.execSQL("DROP TABLE IF EXISTS key_value");
        db.execSQL("CREATE TABLE key_value(key TEXT, value TEXT, PRIMARY KEY (key))");
    }
}
