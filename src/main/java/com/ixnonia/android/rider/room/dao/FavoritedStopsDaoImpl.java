/*
 * Stores and queries the user's favorited stops in the favorited_stops table, through the
 * RoomDatabase passed to the constructor. The constructor builds three reusable statements once:
 * an insert that ignores conflicts, a delete keyed by id, and a delete that matches on route plus
 * cluster or raw stop id. The write methods run these inside their own transaction, so each write
 * commits or rolls back as a unit. loadAll and isStopFavorited return streams that re-run their
 * query whenever favorited_stops changes, while isStopFavoritedSingle answers once per
 * subscription.
 */
package com.ixnonia.android.rider.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonia.android.rider.room.entities.FavoritedStop;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FavoritedStopsDaoImpl implements FavoritedStopsDao {
  /**
   * Every statement here runs against this database, and every transaction begins and ends on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoritedStop> __insertionAdapterOfFavoritedStop;

  private final EntityDeletionOrUpdateAdapter<FavoritedStop> __deletionAdapterOfFavoritedStop;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoritedStop;

  public FavoritedStopsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoritedStop = new EntityInsertionAdapter<FavoritedStop>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR IGNORE, SQLite skips a new row that would break a uniqueness constraint
        // and keeps the stored row. Re-adding a clashing favorite therefore changes nothing,
        // including its favorited_time_ms.
        return "INSERT OR IGNORE INTO `favorited_stops` (`raw_stop_id`,`stop_name`,`favorited_time_ms`,`route_id`,`cluster_id`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoritedStop value) {
        // Nullable Integer fields become SQL NULL. stop_name and id below are bound with no null
        // check, so they are expected to be set.
        if (value.getRawStopId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRawStopId());
        }
        stmt.bindString(2, value.getStopName());
        stmt.bindLong(3, value.getFavoritedTimeMs());
        if (value.getRouteId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRouteId());
        }
        if (value.getClusterId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getClusterId());
        }
        stmt.bindString(6, value.getId());
      }
    };
    this.__deletionAdapterOfFavoritedStop = new EntityDeletionOrUpdateAdapter<FavoritedStop>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorited_stops` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoritedStop value) {
        // The delete matches on id alone, so only the id of the passed object matters and its
        // other fields are ignored.
        stmt.bindString(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteFavoritedStop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row matches when its route equals routeId and either its cluster or its raw stop id
        // matches. A NULL cluster_id or raw_stop_id never equals a bound value, so such a row can
        // match only through the other column.
        final String _query = "DELETE FROM favorited_stops WHERE route_id = ? AND (cluster_id = ? OR raw_stop_id = ?)";
        return _query;
      }
    };
  }

  @Override
  public void addFavoritedStop(FavoritedStop favoritedStop) {
    // The insert runs in an explicit transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoritedStop.insert(favoritedStop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavoritedStop(FavoritedStop favoritedStop) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the id-keyed delete. A favorite whose id is not stored deletes nothing and
      // raises no error.
      __deletionAdapterOfFavoritedStop.handle(favoritedStop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavoritedStop(int cluster, int stopId, int routeId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement. The outer finally must release it so the
    // next call can reuse it instead of compiling a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoritedStop.acquire();
    int _argIndex = 1;
    // Arguments are bound in SQL order, not parameter order: routeId first, then cluster, then
    // stopId. For example, deleteFavoritedStop(7, 42, 3) removes rows where route_id = 3 and
    // either cluster_id = 7 or raw_stop_id = 42.
    _stmt.bindLong(_argIndex, routeId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, cluster);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, stopId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFavoritedStop.release(_stmt);
    }
  }

  @Override
  public Observable<Boolean> isStopFavorited(final int stopId, final int cluster,
      final int routeId) {
    // EXISTS yields a single row holding 0 or 1. The argument order here is stopId, cluster,
    // routeId, unlike deleteFavoritedStop.
    final String _sql = "SELECT EXISTS (SELECT * FROM favorited_stops WHERE (raw_stop_id = ? OR cluster_id = ?) AND route_id = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stopId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cluster);
    _argIndex = 3;
    _statement.bindLong(_argIndex, routeId);
    // The Callable re-runs on each change to favorited_stops, so subscribers see the flag flip
    // after an add or a delete.
    return RxRoom.createObservable(__db, new String[]{"favorited_stops"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            _tmp = _cursor.getInt(0);
            // Any non-zero value counts as favorited, and a missing row falls back to false.
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to RoomSQLiteQuery's pool only when this Callable is garbage
      // collected, because every re-run needs it still bound.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> isStopFavoritedSingle(final int stopId, final int cluster,
      final int routeId) {
    final String _sql = "SELECT EXISTS (SELECT * FROM favorited_stops WHERE (raw_stop_id = ? OR cluster_id = ?) AND route_id = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stopId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cluster);
    _argIndex = 3;
    _statement.bindLong(_argIndex, routeId);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          // A NULL or missing result is delivered as an EmptyResultSetException on the Single's
          // error path, not as false.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Observable<List<FavoritedStop>> loadAll() {
    // Favorites saved with a null route_id stay in the table but never appear in this list.
    final String _sql = "SELECT * FROM favorited_stops WHERE route_id IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, new String[]{"favorited_stops"}, new Callable<List<FavoritedStop>>() {
      @Override
      public List<FavoritedStop> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRawStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_stop_id");
          final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_name");
          final int _cursorIndexOfFavoritedTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "favorited_time_ms");
          final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // getCount presizes the list. An empty table yields an empty list, not null.
          final List<FavoritedStop> _result = new ArrayList<FavoritedStop>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoritedStop _item;
            final Integer _tmpRawStopId;
            if (_cursor.isNull(_cursorIndexOfRawStopId)) {
              _tmpRawStopId = null;
            } else {
              _tmpRawStopId = _cursor.getInt(_cursorIndexOfRawStopId);
            }
            final String _tmpStopName;
            _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
            final long _tmpFavoritedTimeMs;
            _tmpFavoritedTimeMs = _cursor.getLong(_cursorIndexOfFavoritedTimeMs);
            final Integer _tmpRouteId;
            if (_cursor.isNull(_cursorIndexOfRouteId)) {
              _tmpRouteId = null;
            } else {
              _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
            }
            final Integer _tmpClusterId;
            if (_cursor.isNull(_cursorIndexOfClusterId)) {
              _tmpClusterId = null;
            } else {
              _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            }
            _item = new FavoritedStop(_tmpRawStopId,_tmpStopName,_tmpFavoritedTimeMs,_tmpRouteId,_tmpClusterId);
            // id is not a constructor argument, so it is set after construction from the stored
            // column.
            _item.setId(_cursor.getString(_cursorIndexOfId));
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

  /**
   * Reports an empty list of converter classes for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
