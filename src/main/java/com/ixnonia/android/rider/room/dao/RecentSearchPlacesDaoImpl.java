/*
 * Records recently searched places in recent_autocomplete_places and reads them back. Writes go
 * through two adapters: an insert-or-replace that stamps time_added, and an update that rewrites
 * every other column while keeping the stored time_added. Both writes are exposed as Completables
 * that do nothing until subscribed and run in their own transaction on each subscription. getById
 * reads one row synchronously on the calling thread, while loadAll streams the five newest rows
 * and re-queries whenever the table changes.
 */
package com.ixnonia.android.rider.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonia.android.rider.room.Converters;
import com.ixnonia.android.rider.room.entities.RecentSearchPlace;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import transit.model.RecentSearchPlaceWithoutTime;

@SuppressWarnings("unchecked")
public final class RecentSearchPlacesDaoImpl implements RecentSearchPlacesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearchPlace> __insertionAdapterOfRecentSearchPlace;

  private final EntityDeletionOrUpdateAdapter<RecentSearchPlaceWithoutTime> __updateAdapterOfRecentSearchPlaceWithoutTime;

  /**
   * This one instance converts time_added for both the insert binding and the read mapping.
   */
  private final Converters __converters = new Converters();

  public RecentSearchPlacesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchPlace = new EntityInsertionAdapter<RecentSearchPlace>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a uniqueness constraint is removed and
        // replaced. Re-adding such a place therefore resets its time_added to the new value.
        return "INSERT OR REPLACE INTO `recent_autocomplete_places` (`place_id`,`name`,`address`,`latitude`,`longitude`,`country`,`time_added`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearchPlace value) {
        // place_id is bound without a null check. The other text and coordinate fields map null to
        // SQL NULL.
        stmt.bindString(1, value.getPlaceId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLongitude());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountry());
        }
        stmt.bindLong(7, __converters.dateToLong(value.getTimeAdded()));
      }
    };
    this.__updateAdapterOfRecentSearchPlaceWithoutTime = new EntityDeletionOrUpdateAdapter<RecentSearchPlaceWithoutTime>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint error stops the statement and throws, which fails the
        // Completable and leaves the transaction unmarked so it rolls back. time_added is absent
        // from the SET list, so an update keeps a place's position in loadAll.
        return "UPDATE OR ABORT `recent_autocomplete_places` SET `place_id` = ?,`name` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`country` = ? WHERE `place_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearchPlaceWithoutTime value) {
        stmt.bindString(1, value.getPlaceId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLongitude());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountry());
        }
        // The seventh argument is the WHERE key, bound to the same place_id written in position
        // one, so this update cannot move a row to a new id. A place_id with no stored row updates
        // nothing and raises no error.
        stmt.bindString(7, value.getPlaceId());
      }
    };
  }

  @Override
  public Completable addRecentPlace(final RecentSearchPlace place) {
    // The insert sits in a Callable, so it runs only when the Completable is subscribed and runs
    // again on each later subscription, on whichever thread subscribes.
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, endTransaction rolls back, and
        // the error reaches the Completable's onError.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentSearchPlace.insert(place);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateRecentPlace(final RecentSearchPlaceWithoutTime place) {
    // This follows the same deferred pattern as addRecentPlace: handle runs only when the returned
    // Completable is subscribed.
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRecentSearchPlaceWithoutTime.handle(place);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public RecentSearchPlace getById(String placeId) {
    // The query runs on the calling thread. When no row has this place_id, the method returns null
    // rather than throwing.
    final String _sql = "SELECT * FROM recent_autocomplete_places WHERE place_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, placeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfTimeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "time_added");
      final RecentSearchPlace _result;
      // Only the first row is read, and matching is by place_id alone.
      if(_cursor.moveToFirst()) {
        final String _tmpPlaceId;
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final Date _tmpTimeAdded;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfTimeAdded);
        // time_added is read as a long and converted back to a Date by the same Converters
        // instance used on insert.
        _tmpTimeAdded = __converters.toDate(_tmp);
        _result = new RecentSearchPlace(_tmpPlaceId,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpCountry,_tmpTimeAdded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // No stream holds this query, so it goes back to the pool as soon as the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<RecentSearchPlace>> loadAll() {
    // LIMIT 5 keeps only the five newest rows by time_added. With seven stored places, the two
    // oldest stay in the table but are not emitted.
    final String _sql = "SELECT * FROM recent_autocomplete_places ORDER BY time_added DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query re-runs on every change to recent_autocomplete_places, so an add or an update
    // makes the list emit again.
    return RxRoom.createObservable(__db, new String[]{"recent_autocomplete_places"}, new Callable<List<RecentSearchPlace>>() {
      @Override
      public List<RecentSearchPlace> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfTimeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "time_added");
          // Because of the LIMIT, the list holds at most five items, and it is empty, not null,
          // when the table is empty.
          final List<RecentSearchPlace> _result = new ArrayList<RecentSearchPlace>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentSearchPlace _item;
            final String _tmpPlaceId;
            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final Date _tmpTimeAdded;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfTimeAdded);
            _tmpTimeAdded = __converters.toDate(_tmp);
            _item = new RecentSearchPlace(_tmpPlaceId,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpCountry,_tmpTimeAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when this Callable is collected, because every re-run
        // reuses it.
        _statement.release();
      }
    });
  }

  /**
   * Reports an empty list of converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
