/*
 * Saves, loads, clears and updates one active trip plan together with its origin and destination
 * places, in the same SQLite file that holds the inherited key-value table. Each multi-table
 * operation runs in a transaction through the three DAOs, with a lookup row tying a plan row to
 * two place rows by id. savePlan has to run before updateStepPosition, since savePlan is what
 * stores the plan's row id on the TripPlan.
 */
package com.ixnonia.android.rider.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixnonia.android.rider.api.ixnonia.response.TripPlan;
import com.ixnonia.android.rider.data.GooglePlace;

import qualifiers.ApplicationContext;
import model.Route2;
import model.TripPlanLookup;

import javax.inject.Inject;

public class TripPlannerDatabase extends KeyValueDbHelper {
    /**
     * Raising this number makes onUpgrade drop and recreate every table, so all saved data is
     * lost.
     */
    private static final int databaseVersion = 7;
    private static final String databaseName = "trip_planner.db";

    private TripPlanDao tripPlanDao;
    private PlaceDao placeDao;
    private TripPlanLookupDao lookupDao;

    /**
     * Plan and place tables are created before the lookup table whose foreign keys refer to them.
     */
    private void createTables(SQLiteDatabase database) {
        tripPlanDao.createTable(database);
        placeDao.createTable(database);
        lookupDao.createTable(database);
    }

    private void dropTables(SQLiteDatabase database) {
        // The lookup table is dropped first because it refers to the other two.
        lookupDao.dropTable(database);
        tripPlanDao.dropTable(database);
        placeDao.dropTable(database);
    }

    public Route2 loadActivePlan() {
        SQLiteDatabase database = this.getReadableDatabase();
        database.beginTransaction();
        Route2 route = null;
        try {
            // If a referenced place or plan row is missing, findById returns null and Route2
            // receives that null.
            TripPlanLookup lookup = lookupDao.findFirst(database);
            if (lookup != null) {
                GooglePlace source = placeDao.findById(database, lookup.getOriginId());
                GooglePlace destination = placeDao.findById(database, lookup.getDestinationId());
                TripPlan plan = tripPlanDao.findById(database, lookup.getPlanId());
                route = new Route2(plan, source, destination);
            }
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
        return route;
    }

    public void clearActivePlan() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            TripPlanLookup lookup = lookupDao.findFirst(database);
            if (lookup != null) {
                // The rows the link points at are deleted first and the link itself last, all
                // committed together or not at all.
                placeDao.deleteById(database, lookup.getOriginId());
                placeDao.deleteById(database, lookup.getDestinationId());
                tripPlanDao.deleteById(database, lookup.getPlanId());
                lookupDao.deleteById(database, lookup.getId());
            }
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    public void savePlan(TripPlan plan, GooglePlace source, GooglePlace destination) {
        SQLiteDatabase database = this.getWritableDatabase();

        database.beginTransaction();
        try {
            // Only one plan is kept: clear any previously stored one first
            lookupDao.deleteAll(database);
            placeDao.deleteAll(database);
            tripPlanDao.deleteAll(database);

            // Each insert returns the row id that the new lookup row records.
            long planId = tripPlanDao.insert(database, plan);
            long originId = placeDao.insert(database, source);
            long destinationId = placeDao.insert(database, destination);

            TripPlanLookup lookup = new TripPlanLookup(
                planId,
                originId,
                destinationId
            );
            lookupDao.insert(database, lookup);
            // Storing the id lets updateStepPosition find this row later.
            plan.setId(planId);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    public void updateStepPosition(TripPlan plan) {
        SQLiteDatabase database = this.getWritableDatabase();
        // A single update statement, so no explicit transaction is opened.
        tripPlanDao.updateStepPosition(database, plan.getId(), plan.getActiveStepPosition());
    }

    @Inject
    public TripPlannerDatabase(
        @ApplicationContext Context context,
        TripPlanDao tripPlanDao,
        PlaceDao placeDao,
        TripPlanLookupDao lookupDao
    ) {
        // SQLiteOpenHelper opens the file lazily on the first get...Database call, so onCreate and
        // onUpgrade run only after the DAO fields below are set.
        super(context, databaseName, null, databaseVersion);
        this.tripPlanDao = tripPlanDao;
        this.placeDao = placeDao;
        this.lookupDao = lookupDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The parent first drops and recreates the key-value table.
        super.onUpgrade(db, oldVersion, newVersion);
        db.beginTransaction();
        try {
            dropTables(db);
            createTables(db);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }
}
