/*
 * Persists place records (name, address, latitude, longitude) in the tripplanplace table and reads
 * them back one at a time. Each finder builds a query with the same four-column projection and
 * hands the cursor to readPlace, which maps the first row by position and returns null when there
 * is none. The caller supplies the SQLiteDatabase and any transaction around these calls.
 */
package com.ixnonia.android.rider.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixnonia.android.rider.data.GooglePlace;

import di.ScreenScope;

import javax.inject.Inject;

@ScreenScope
public class PlaceDao implements TableDao<GooglePlace> {
    static final String tableName = "tripplanplace";
    static final String nameColumn = "name";
    static final String addressColumn = "address";
    static final String latitudeColumn = "latitude";
    static final String longitudeColumn = "longitude";

    /**
     * SQLite assigns _id on insert, and that is the value insert returns and that findById and
     * deleteById match; name is NOT NULL, so a place without a name cannot be inserted.
     */
    private static final String createSql =
            "CREATE TABLE " + tableName + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    nameColumn + " TEXT NOT NULL, " +
                    addressColumn + " TEXT, " +
                    latitudeColumn + " REAL, " +
                    longitudeColumn + " REAL" + ")";

    private static final String dropSql = "DROP TABLE IF EXISTS " + tableName;

    @Inject
    public PlaceDao() {
    }

    private GooglePlace readPlace(Cursor cursor) {
        GooglePlace place = null;
        // Column indexes follow the projection order used by both finders, so reordering that
        // array would shift which field receives which value.
        if (cursor.moveToFirst()) {
            String name = cursor.getString(0);
            String address = cursor.getString(1);
            double latitude = cursor.getDouble(2);
            double longitude = cursor.getDouble(3);
            place = new GooglePlace(name, address, latitude, longitude, null);
        }
        return place;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        database.execSQL(createSql);
    }

    @Override
    public void dropTable(SQLiteDatabase database) {
        database.execSQL(dropSql);
    }

    @Override
    public int deleteAll(SQLiteDatabase database) {
        // Returns the number of rows removed, which is zero on an empty table.
        return database.delete(tableName, null, null);
    }

    @Override
    public int deleteById(SQLiteDatabase database, long id) {
        String idSelection = "_id=?";
        String[] idArgs = new String[]{String.valueOf(id)};
        return database.delete(tableName, idSelection, idArgs);
    }

    @Override
    public GooglePlace findById(SQLiteDatabase database, long id) {
        String[] projection = {nameColumn, addressColumn, latitudeColumn, longitudeColumn};
        String idSelection = "_id=?";
        String[] idArgs = new String[]{String.valueOf(id)};
        Cursor outputCursor = database.query(tableName, projection, idSelection, idArgs, null, null, null);
        GooglePlace output = readPlace(outputCursor);
        outputCursor.close();
        return output;
    }

    @Override
    public GooglePlace findFirst(SQLiteDatabase database) {
        String[] projection = {nameColumn, addressColumn, latitudeColumn, longitudeColumn};
        // With no ORDER BY, which row comes first is left to SQLite.
        Cursor outputCursor = database.query(tableName, projection, null, null, null, null, null);
        GooglePlace output = readPlace(outputCursor);
        outputCursor.close();
        return output;
    }

    @Override
    public long insert(SQLiteDatabase database, GooglePlace input) {
        ContentValues values = new ContentValues();
        values.put(nameColumn, input.getName());
        values.put(addressColumn, input.getAddress());
        values.put(latitudeColumn, input.getLatitude());
        values.put(longitudeColumn, input.getLongitude());
        // Returns the new row id, or -1 if the insert fails, for example when the name is null.
        return database.insert(tableName, null, values);
    }
}
