/*
 * Stores booked on-demand rides in booked_ondemand_rides through Room and exposes them as RxJava
 * streams. Full BookedOnDemandRide objects are written with a replacing insert.
 * BookedOnDemandRideUpdate objects go through an ignoring insert and an update, and neither of
 * those touches is_hidden. Hiding sets the flag instead of deleting the row, and the visible-rides
 * query filters on it. Pickup times are stored as text through Converters, with null kept as SQL
 * NULL. The two Observables re-run their query whenever the table changes, and deleteAllRides does
 * its work only when its Completable is subscribed.
 */
package com.ixnonia.android.rider.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonia.android.rider.room.Converters;
import com.ixnonia.android.rider.room.entities.BookedOnDemandRide;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import transit.model.BookedOnDemandRideUpdate;

@SuppressWarnings("unchecked")
public final class BookedOnDemandRidesDaoImpl implements BookedOnDemandRidesDao {
    private final RoomDatabase database;

    /**
     * Writes a full ride, including is_hidden; used by addBookedOnDemandRide.
     */
    private final EntityInsertionAdapter<BookedOnDemandRide> insertionAdapter;

    private final Converters converters = new Converters();

    /**
     * Takes BookedOnDemandRideUpdate, which has no hidden flag, so it writes only ride_id,
     * agency_name and pickup_time.
     */
    private final EntityInsertionAdapter<BookedOnDemandRideUpdate> insertIgnoreAdapter;

    private final EntityDeletionOrUpdateAdapter<BookedOnDemandRideUpdate> updateAdapter;

    private final SharedSQLiteStatement deleteAllQuery;

    private final SharedSQLiteStatement hideRideQuery;

    public BookedOnDemandRidesDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BookedOnDemandRide>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes a conflicting row and inserts this one, so re-adding a ride
                // overwrites every column, is_hidden included.
                return "INSERT OR REPLACE INTO `booked_ondemand_rides` (`ride_id`,`agency_name`,`pickup_time`,`is_hidden`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookedOnDemandRide value) {
                stmt.bindString(1, value.getRideId());
                stmt.bindString(2, value.getAgencyName());
                // A null pickup time is stored as SQL NULL instead of being passed to the
                // converter; the reader below turns NULL back into null.
                final String _tmp = value.getPickupTime() == null ? null : converters.instantToString(value.getPickupTime());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final int _tmp_1 = value.isHidden() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
            }
        };
        this.insertIgnoreAdapter = new EntityInsertionAdapter<BookedOnDemandRideUpdate>(database) {
            @Override
            public String createQuery() {
                // is_hidden is left out, so new rows take the column's default. Because conflicts
                // are ignored, existing rows keep whatever flag they had.
                return "INSERT OR IGNORE INTO `booked_ondemand_rides` (`ride_id`,`agency_name`,`pickup_time`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookedOnDemandRideUpdate value) {
                stmt.bindString(1, value.getRideId());
                stmt.bindString(2, value.getAgencyName());
                final String _tmp = value.getPickupTime() == null ? null : converters.instantToString(value.getPickupTime());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BookedOnDemandRideUpdate>(database) {
            @Override
            public String createQuery() {
                // The SET list leaves is_hidden alone, so a ride hidden through hideRide stays
                // hidden when its details are updated.
                return "UPDATE OR ABORT `booked_ondemand_rides` SET `ride_id` = ?,`agency_name` = ?,`pickup_time` = ? WHERE `ride_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookedOnDemandRideUpdate value) {
                stmt.bindString(1, value.getRideId());
                stmt.bindString(2, value.getAgencyName());
                final String _tmp = value.getPickupTime() == null ? null : converters.instantToString(value.getPickupTime());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // The fourth placeholder is the WHERE key, so the row is matched by the update's
                // own ride_id.
                stmt.bindString(4, value.getRideId());
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM booked_ondemand_rides";
                return _query;
            }
        };
        this.hideRideQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only flips the flag and keeps the row. Hiding an already hidden or unknown ride
                // changes nothing.
                final String _query = "UPDATE booked_ondemand_rides SET is_hidden = 1 WHERE ride_id = ?";
                return _query;
            }
        };
    }

    @Override
    public void addBookedOnDemandRide(final BookedOnDemandRide bookedOnDemandRide) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Inserts a single row through the replacing adapter, inside its own transaction.
            insertionAdapter.insert(bookedOnDemandRide);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Observable<Boolean> hasOnDemandRides() {
        // EXISTS over LIMIT 1 yields one row holding 0 or 1. It stops at the first row found
        // instead of counting the table.
        final String _sql = "SELECT EXISTS  (SELECT * FROM booked_ondemand_rides LIMIT 1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-evaluated and emitted again each time Room reports a change to booked_ondemand_rides.
        return RxRoom.createObservable(database, new String[]{"booked_ondemand_rides"}, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Boolean _result;
                    // The else branch is a fallback that returns false if no row comes back; an
                    // EXISTS select itself yields one row.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0) != 0;
                    } else {
                        _result = Boolean.FALSE;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Each re-evaluation reuses the same query, so it is released only when the
                // callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public void hideRide(final String rideId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = hideRideQuery.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, rideId);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            hideRideQuery.release(_stmt);
        }
    }

    @Override
    public void insertBookedOnDemandRides(final List<BookedOnDemandRideUpdate> rideUpdates) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Together with updateExistingRides, this lets a caller add unknown rides and refresh
            // known ones while each ride keeps its stored is_hidden.
            insertIgnoreAdapter.insert(rideUpdates);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Observable<List<BookedOnDemandRide>> loadVisibleRidesByPickupTime(final Instant after) {
        // Rows with a NULL pickup_time fail the >= test and are never returned. The comparison and
        // the ordering both work on the text stored by instantToString, so results follow that
        // text's sort order, highest first.
        final String _sql = "SELECT * FROM booked_ondemand_rides WHERE pickup_time >= ? AND is_hidden = 0 ORDER BY pickup_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The cutoff is converted and bound once here. Every re-emission reuses that same cutoff,
        // so it does not move forward with the clock.
        final String _tmp = converters.instantToString(after);
        _statement.bindString(_argIndex, _tmp);
        return RxRoom.createObservable(database, new String[]{"booked_ondemand_rides"}, new Callable<List<BookedOnDemandRide>>() {
            @Override
            public List<BookedOnDemandRide> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_id");
                    final int _cursorIndexOfAgencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "agency_name");
                    final int _cursorIndexOfPickupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_time");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
                    final List<BookedOnDemandRide> _result = new ArrayList<BookedOnDemandRide>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookedOnDemandRide _item;
                        final String _tmpRideId = _cursor.getString(_cursorIndexOfRideId);
                        final String _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
                        final Instant _tmpPickupTime;
                        final String _tmp;
                        // isNull is checked first so a NULL column maps to a null Instant instead
                        // of being handed to the converter.
                        if (_cursor.isNull(_cursorIndexOfPickupTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPickupTime);
                        }
                        _tmpPickupTime = _tmp == null ? null : converters.stringToInstant(_tmp);
                        final boolean _tmpIsHidden;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
                        _tmpIsHidden = _tmp_1 != 0;
                        _item = new BookedOnDemandRide(_tmpRideId,_tmpAgencyName,_tmpPickupTime,_tmpIsHidden);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void updateExistingRides(final List<BookedOnDemandRideUpdate> bookedOnDemandRideUpdates) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs one UPDATE per element. Updates for rides not in the table change nothing and
            // are not inserted.
            updateAdapter.handleMultiple(bookedOnDemandRideUpdates);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Completable deleteAllRides() {
        // Nothing is deleted when deleteAllRides is called. The delete runs on each subscription
        // to the Completable, and an exception reaches the subscriber as its error.
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        // Returning inside the try still runs both finally blocks: the committed
                        // transaction ends first, then the shared statement is released.
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllQuery.release(_stmt);
                }
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // No converters need to be supplied from outside; Converters is instantiated directly in a
        // field above.
        return Collections.emptyList();
    }
}
