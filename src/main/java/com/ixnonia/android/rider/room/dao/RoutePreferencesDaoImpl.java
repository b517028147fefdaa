/*
 * Keeps a visibility setting per route in route_preferences. setRoutePreference writes one row
 * synchronously in a transaction, turning the Visibility enum into an int through Converters.
 * loadAll streams every row back, turning the stored int into a Visibility with the same
 * Converters, and re-runs when the table changes.
 */
package com.ixnonia.android.rider.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonia.android.rider.room.Converters;
import com.ixnonia.android.rider.room.entities.RoutePreference;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RoutePreferencesDaoImpl implements RoutePreferencesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoutePreference> __insertionAdapterOfRoutePreference;

  private final Converters __converters = new Converters();

  public RoutePreferencesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoutePreference = new EntityInsertionAdapter<RoutePreference>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a uniqueness constraint is replaced.
        // Setting a preference again for such a route overwrites its visibility rather than
        // failing.
        return "INSERT OR REPLACE INTO `route_preferences` (`id`,`visibility`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutePreference value) {
        stmt.bindLong(1, value.getId());
        // Visibility is stored as the int from visibilityToInt, and intToVisibility in loadAll
        // must read it back the same way.
        stmt.bindLong(2, __converters.visibilityToInt(value.getVisibility()));
      }
    };
  }

  @Override
  public Observable<List<RoutePreference>> loadAll() {
    // There is no WHERE or ORDER BY, so every preference is returned in whatever order SQLite
    // yields.
    final String _sql = "SELECT * FROM route_preferences";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because the stream watches route_preferences, a setRoutePreference call makes this
    // Observable emit the updated full list.
    return RxRoom.createObservable(__db, new String[]{"route_preferences"}, new Callable<List<RoutePreference>>() {
      @Override
      public List<RoutePreference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final List<RoutePreference> _result = new ArrayList<RoutePreference>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RoutePreference _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final RoutePreference.Visibility _tmpVisibility;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisibility);
            _tmpVisibility = __converters.intToVisibility(_tmp);
            _item = new RoutePreference(_tmpId,_tmpVisibility);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only once this Callable is collected, because each re-run
        // reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public void setRoutePreference(RoutePreference routePreference) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoutePreference.insert(routePreference);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
