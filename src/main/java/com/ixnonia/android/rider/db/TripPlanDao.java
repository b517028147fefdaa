/*
 * Stores each trip plan as serialized text in the tripplan table, with the active step position
 * kept in its own column so it can change without rewriting the plan. readPlan deserializes the
 * text and then overwrites the plan's id and step position from the row's columns, so those
 * columns, not the serialized copy, are what callers see. The injected serializer is shared by
 * insert and readPlan.
 */
package com.ixnonia.android.rider.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixnonia.android.rider.api.ixnonia.response.TripPlan;

import di.Json;
import di.ScreenScope;
import json.JsonSerializer;

import javax.inject.Inject;

@ScreenScope
public class TripPlanDao implements TableDao<TripPlan> {
    static final String tableName = "tripplan";
    static final String planColumn = "plan";

    static final String stepPositionColumn = "step_position";

    /**
     * step_position defaults to 0 when an insert leaves it out.
     */
    private static final String createSql =
            "CREATE TABLE " + tableName + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    planColumn + " TEXT NOT NULL, " +
                    stepPositionColumn + " INTEGER DEFAULT 0)";

    private static final String dropSql = "DROP TABLE IF EXISTS " + tableName;

    private JsonSerializer serializer;

    @Inject
    public TripPlanDao(@Json JsonSerializer serializer) {
        this.serializer = serializer;
    }

    private TripPlan readPlan(Cursor cursor) {
        TripPlan plan = null;
        // Only the first row is read; indexes 0 to 2 rely on the projection order _id, plan,
        // step_position used by both finders.
        if (cursor.moveToFirst()) {
            long index = cursor.getLong(0);
            String rawPlan = cursor.getString(1);
            int position = cursor.getInt(2);

            plan = serializer.deserialize(TripPlan.class, rawPlan);
            plan.setId(index);
            // Applied after deserializing, so a position changed through updateStepPosition wins
            // over the value held in the stored text.
            plan.setActiveStepPosition(position);
        }
        return plan;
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
        return database.delete(tableName, null, null);
    }

    @Override
    public int deleteById(SQLiteDatabase database, long id) {
        String idSelection = "_id=?";
        String[] idArgs = new String[]{String.valueOf(id)};
        return database.delete(tableName, idSelection, idArgs);
    }

    @Override
    public TripPlan findById(SQLiteDatabase database, long id) {
        String[] projection = {"_id", planColumn, stepPositionColumn};
        String idSelection = "_id=?";
        String[] idArgs = new String[]{String.valueOf(id)};
        Cursor outputCursor = database.query(tableName, projection, idSelection, idArgs, null, null, null);
        TripPlan plan = readPlan(outputCursor);
        outputCursor.close();
        return plan;
    }

    @Override
    public TripPlan findFirst(SQLiteDatabase database) {
        String[] projection = {"_id", planColumn, stepPositionColumn};
        Cursor outputCursor = database.query(tableName, projection, null, null, null, null, null);
        TripPlan plan = readPlan(outputCursor);
        outputCursor.close();
        return plan;
    }

    @Override
    public long insert(SQLiteDatabase database, TripPlan input) {
        ContentValues values = new ContentValues();
        // The row id is not known yet and is assigned by SQLite; the caller gets it from the
        // return value, which is -1 on failure.
        values.put(planColumn, serializer.serialize(input));
        values.put(stepPositionColumn, input.getActiveStepPosition());
        return database.insert(tableName, null, values);
    }

    /**
     * Rewrites only the step_position column of the row with this id; the serialized plan text
     * stays as it was, and an id with no row updates nothing.
     */
    public void updateStepPosition(SQLiteDatabase database, long id, int position) {
        ContentValues values = new ContentValues();
        values.put(stepPositionColumn, position);
        String idSelection = "_id=?";
        String[] idArgs = new String[]{String.valueOf(id)};
        database.update(tableName, values, idSelection, idArgs);
    }
}
