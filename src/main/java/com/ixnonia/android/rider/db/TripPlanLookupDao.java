/*
 * Keeps the link rows in tripplanlookup that tie one stored plan to its origin and destination
 * places by their row ids. Finders query _id, plan_id, origin_id and destination_id, and
 * readLookup turns the first row of the cursor into a TripPlanLookup or returns null. insert
 * writes only the three ids and lets SQLite assign _id.
 */
package com.ixnonia.android.rider.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import di.ScreenScope;
import model.TripPlanLookup;

import javax.inject.Inject;

@ScreenScope
public class TripPlanLookupDao implements TableDao<TripPlanLookup> {
    static final String tableName = "tripplanlookup";
    static final String originIdColumn = "origin_id";
    static final String destinationIdColumn = "destination_id";
    static final String planIdColumn = "plan_id";

    /**
     * The foreign keys point at the _id columns of the place and plan tables; SQLite checks them
     * only when foreign-key support is switched on for the connection.
     */
    private static final String createSql =
            "CREATE TABLE " + tableName + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    originIdColumn + " INTEGER, " +
                    destinationIdColumn + " INTEGER, " +
                    planIdColumn + " INTEGER, " +
                    "FOREIGN KEY (" + originIdColumn + ") REFERENCES " + PlaceDao.tableName + "(_id), " +
                    "FOREIGN KEY (" + destinationIdColumn + ") REFERENCES " + PlaceDao.tableName + "(_id), " +
                    "FOREIGN KEY (" + planIdColumn + ") REFERENCES " + TripPlanDao.tableName + "(_id)" +
                    ")";

    private static final String dropSql = "DROP TABLE IF EXISTS " + tableName;

    @Inject
    public TripPlanLookupDao() {
    }

    private TripPlanLookup readLookup(Cursor cursor) {
        TripPlanLookup lookup = null;
        // Indexes 0 to 3 follow the projection, not the table's column order: plan_id is read
        // second, then origin_id and destination_id, matching the constructor's argument order.
        if (cursor.moveToFirst()) {
            long index = cursor.getLong(0);
            long planId = cursor.getLong(1);
            long originId = cursor.getLong(2);
            long destinationId = cursor.getLong(3);
            lookup = new TripPlanLookup(index, planId, originId, destinationId);
        }
        return lookup;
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
        // Returns how many link rows were removed; the places and plan they point at are left in
        // place.
        return database.delete(tableName, null, null);
    }

    @Override
    public int deleteById(SQLiteDatabase database, long id) {
        String idSelection = "_id=?";
        String[] idArgs = new String[]{String.valueOf(id)};
        return database.delete(tableName, idSelection, idArgs);
    }

    @Override
    public TripPlanLookup findById(SQLiteDatabase database, long id) {
        String[] projection = {"_id", planIdColumn, originIdColumn, destinationIdColumn};
        String idSelection = "_id=?";
        String[] idArgs = new String[]{String.valueOf(id)};
        Cursor outputCursor = database.query(tableName, projection, idSelection, idArgs, null, null, null);
        TripPlanLookup output = readLookup(outputCursor);
        outputCursor.close();
        return output;
    }

    @Override
    public TripPlanLookup findFirst(SQLiteDatabase database) {
        String[] projection = {"_id", planIdColumn, originIdColumn, destinationIdColumn};
        // With no ORDER BY, which link row comes first is left to SQLite.
        Cursor outputCursor = database.query(tableName, projection, null, null, null, null, null);
        TripPlanLookup output = readLookup(outputCursor);
        outputCursor.close();
        return output;
    }

    @Override
    public long insert(SQLiteDatabase database, TripPlanLookup input) {
        ContentValues values = new ContentValues();
        values.put(planIdColumn, input.getPlanId());
        values.put(originIdColumn, input.getOriginId());
        values.put(destinationIdColumn, input.getDestinationId());
        // Returns the new _id, or -1 when the insert fails.
        return database.insert(tableName, null, values);
    }
}
