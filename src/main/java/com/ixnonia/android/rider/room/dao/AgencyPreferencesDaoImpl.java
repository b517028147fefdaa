/*
 * Maps AgencyPreference and AgencyInfoUpdate values to rows of agency_preferences and back. The
 * constructor builds the insert and update adapters and two shared single-column UPDATE statements
 * once, and each write method wraps its work in its own transaction. The read methods return
 * RxRoom Observables, which re-run their query whenever agency_preferences is invalidated.
 * Booleans are stored as 0/1, the AlertPreference state as its constant name through
 * encodeAlertsState and decodeAlertsState, and the bounds and products lists as JSON text through
 * the one shared Converters instance.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonia.android.rider.room.Converters;

import io.reactivex.rxjava3.core.Observable;

import transit.model.AgencyInfoUpdate;
import transit.model.AgencyPreference;
import transit.model.AlertPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AgencyPreferencesDaoImpl implements AgencyPreferencesDao {

  private final RoomDatabase __db;

  /**
   * Because this uses INSERT OR IGNORE, a row that would break a uniqueness constraint is silently
   * skipped rather than raising an error or replacing the stored row.
   */
  private final EntityInsertionAdapter<AgencyPreference> __insertionAdapterOfAgencyPreference;

  /**
   * Overwrites all eleven columns of the row matched by agencyName, including the user-facing
   * isVisible and showAlerts values.
   */
  private final EntityDeletionOrUpdateAdapter<AgencyPreference> __updateAdapterOfAgencyPreference;

  /**
   * Updates every column except isVisible and showAlerts, so a row refreshed through this adapter
   * keeps those two stored values.
   */
  private final EntityDeletionOrUpdateAdapter<AgencyInfoUpdate> __agencyInfoUpdateAdapter;

  private final SharedSQLiteStatement __preparedStmtOfSetAgencyVisibility;

  private final SharedSQLiteStatement __preparedStmtOfSetAgencyAlertsState;

  /**
   * This single instance is reached from the adapters and the read callables through
   * getConverters, so every bind and decode uses the same converter.
   */
  private final Converters __converters = new Converters();

  public AgencyPreferencesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAgencyPreference = new EntityInsertionAdapter<AgencyPreference>(__db) {
      @Override
      public String createQuery() {
        // The placeholder positions follow this column list. bind() must fill index 1 with id, 2
        // with agencyName and so on through 11 with realtimeAgencyId, so reordering either side
        // means reordering the other.
        return "INSERT OR IGNORE INTO `agency_preferences` (`id`,`agencyName`,`agencyLongName`,`isVisible`,`showAlerts`,`isPublic`,`latitude`,`longitude`,`bounds`,`products`,`realtimeAgencyId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgencyPreference value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getAgencyName());
        stmt.bindString(3, value.getAgencyLongName());
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. The read path turns any
        // non-zero value back into true.
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final String _tmp_1;
        // showAlerts must be non-null, because switching on a null enum in encodeAlertsState
        // throws a NullPointerException before any row is written.
        _tmp_1 = encodeAlertsState(value.getShowAlerts());
        stmt.bindString(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isPublic() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindDouble(7, value.getLatitude());
        stmt.bindDouble(8, value.getLongitude());
        final String _tmp_3;
        // When the converter returns null, the column gets SQL NULL instead of a string. The read
        // path checks isNull and passes that null back to jsonToDoubleList.
        _tmp_3 = getConverters(AgencyPreferencesDaoImpl.this).doubleListToJson(value.getBounds());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = getConverters(AgencyPreferencesDaoImpl.this).stringListToJson(value.getProducts());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        // A null realtimeAgencyId is stored as NULL rather than 0, so it reads back as a null
        // Integer.
        if (value.getRealtimeAgencyId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getRealtimeAgencyId());
        }
      }
    };
    this.__updateAdapterOfAgencyPreference = new EntityDeletionOrUpdateAdapter<AgencyPreference>(__db) {
      @Override
      public String createQuery() {
        // The twelfth placeholder is the WHERE key, and the row whose agencyName matches is
        // overwritten. If no row has that name, nothing changes and no row is inserted.
        return "UPDATE OR ABORT `agency_preferences` SET `id` = ?,`agencyName` = ?,`agencyLongName` = ?,`isVisible` = ?,`showAlerts` = ?,`isPublic` = ?,`latitude` = ?,`longitude` = ?,`bounds` = ?,`products` = ?,`realtimeAgencyId` = ? WHERE `agencyName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgencyPreference value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getAgencyName());
        stmt.bindString(3, value.getAgencyLongName());
        final int _tmp;
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final String _tmp_1;
        _tmp_1 = encodeAlertsState(value.getShowAlerts());
        stmt.bindString(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isPublic() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindDouble(7, value.getLatitude());
        stmt.bindDouble(8, value.getLongitude());
        final String _tmp_3;
        _tmp_3 = getConverters(AgencyPreferencesDaoImpl.this).doubleListToJson(value.getBounds());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = getConverters(AgencyPreferencesDaoImpl.this).stringListToJson(value.getProducts());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        if (value.getRealtimeAgencyId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getRealtimeAgencyId());
        }
        // Index 12 gets the same getAgencyName() value as index 2, so this update can never rename
        // an agency; it can only rewrite the row that already has this name.
        stmt.bindString(12, value.getAgencyName());
      }
    };
    this.__agencyInfoUpdateAdapter = new EntityDeletionOrUpdateAdapter<AgencyInfoUpdate>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: nine SET values in the order bound below, then the agencyName that
        // picks the row.
        return "UPDATE OR ABORT `agency_preferences` SET `id` = ?,`agencyName` = ?,`agencyLongName` = ?,`isPublic` = ?,`latitude` = ?,`longitude` = ?,`bounds` = ?,`products` = ?,`realtimeAgencyId` = ? WHERE `agencyName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgencyInfoUpdate value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getAgencyName());
        stmt.bindString(3, value.getAgencyLongName());
        final int _tmp;
        _tmp = value.isPublic() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
        final String _tmp_1;
        _tmp_1 = getConverters(AgencyPreferencesDaoImpl.this).doubleListToJson(value.getBounds());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = getConverters(AgencyPreferencesDaoImpl.this).stringListToJson(value.getProducts());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getRealtimeAgencyId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRealtimeAgencyId());
        }
        // Binds the WHERE key. For example, an AgencyInfoUpdate named "X" rewrites only the row
        // whose agencyName is "X", leaving its isVisible and showAlerts as they were.
        stmt.bindString(10, value.getAgencyName());
      }
    };
    // Compiled once and reused. Every caller must hand the statement back with release() when done.
    this.__preparedStmtOfSetAgencyVisibility = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE agency_preferences SET isVisible = ? WHERE agencyName = ? ";
        return _query;
      }
    };
    // A second reusable statement, following the same acquire and release rule, for changing only
    // the showAlerts column of one agency.
    this.__preparedStmtOfSetAgencyAlertsState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE agency_preferences SET showAlerts = ? WHERE agencyName = ? ";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction. If the adapter throws partway through,
   * setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted.
   */
  @Override
  public void insertAll(final List<AgencyPreference> preferences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAgencyPreference.insert(preferences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAgencyPreference(final AgencyPreference preference) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() runs the UPDATE for this one preference; a name that matches no row updates
      // nothing.
      __updateAdapterOfAgencyPreference.handle(preference);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Changes only isVisible for the named agency and leaves every other column alone. Calling
   * setAgencyVisibility("X", false) binds 0 at index 1 and "X" at index 2.
   */
  @Override
  public void setAgencyVisibility(final String agencyName, final boolean isVisible) {
    __db.assertNotSuspendingTransaction();
    // Both values are bound before the transaction starts. The outer finally returns the statement
    // through release() even if the update or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAgencyVisibility.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isVisible ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, agencyName);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAgencyVisibility.release(_stmt);
    }
  }

  /**
   * Works the same way as setAgencyVisibility, but writes the encoded alert state into showAlerts.
   * For example, AlertPreference.OFF is stored as the text "OFF".
   */
  @Override
  public void setAgencyAlertsState(final String agencyName, final AlertPreference alertsState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAgencyAlertsState.acquire();
    int _argIndex = 1;
    final String _tmp;
    _tmp = encodeAlertsState(alertsState);
    _stmt.bindString(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, agencyName);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAgencyAlertsState.release(_stmt);
    }
  }

  /**
   * handleMultiple updates each AgencyInfoUpdate in turn, all inside one transaction, so either
   * the whole batch commits or none of it does. Entries whose agencyName has no row are skipped
   * rather than inserted.
   */
  @Override
  public void updateAgencyInfo(final List<AgencyInfoUpdate> agencyInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __agencyInfoUpdateAdapter.handleMultiple(agencyInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllAgencies(final List<AgencyPreference> preferences) {
    __db.beginTransaction();
    try {
      // Delegates to the interface's default updateAllAgencies body. Wrapping that body in this
      // transaction makes all its work through this DAO commit or roll back as a unit.
      AgencyPreferencesDao.DefaultImpls.updateAllAgencies(this, preferences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Keeps only the listed agencies and deletes every other row. For ["A","B"] the SQL becomes "...
   * NOT IN (?,?)" with "A" bound at 1 and "B" at 2. An empty list yields "NOT IN ()", which SQLite
   * treats as true for every row, so the whole table is cleared.
   */
  @Override
  public void deleteExtraAgencies(final List<String> agencyNames) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM agency_preferences WHERE agencyName NOT IN (");
    // appends one "?" placeholder per agency name
    StringUtil.appendPlaceholders(_stringBuilder, agencyNames.size());
    final String _sql = _stringBuilder.append(")").toString();
    // The statement is compiled fresh on each call, because the number of placeholders depends on
    // the list size. A list longer than SQLite's host-parameter limit makes this compile fail.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : agencyNames) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the row for one agency each time agency_preferences changes. The query is bound once,
   * and the same bound statement is re-run on every invalidation.
   */
  @Override
  public Observable<AgencyPreference> getAgencyPreference(final String agencyName) {
    final String _sql = "SELECT * FROM agency_preferences WHERE agencyName = ?";
    // Takes a pooled query with one argument slot; finalize() at the end returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, agencyName);
    return RxRoom.createObservable(__db, new String[]{"agency_preferences"}, new Callable<AgencyPreference>() {
      @Override
      public AgencyPreference call() throws Exception {
        // The cursor is opened fresh for every run of the callable and closed in the finally block
        // below; the bound query itself is kept for reuse.
        final Cursor _cursor = DBUtil.query(getDatabase(AgencyPreferencesDaoImpl.this), _statement, false, null);
        try {
          // Column positions are looked up by name, so the column order of SELECT * does not
          // matter. A missing column throws here rather than yielding wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAgencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyName");
          final int _cursorIndexOfAgencyLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyLongName");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfShowAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "showAlerts");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfBounds = CursorUtil.getColumnIndexOrThrow(_cursor, "bounds");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfRealtimeAgencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "realtimeAgencyId");
          final AgencyPreference _result;
          // Only the first matching row is used. With no match the callable returns null, which
          // RxRoom turns into no emission for that run rather than an error.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAgencyName;
            _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
            final String _tmpAgencyLongName;
            _tmpAgencyLongName = _cursor.getString(_cursorIndexOfAgencyLongName);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final AlertPreference _tmpShowAlerts;
            final String _tmp_1;
            // A stored value other than "ON", "OFF" or "DEFAULT" makes decodeAlertsState throw,
            // which fails the Observable.
            _tmp_1 = _cursor.getString(_cursorIndexOfShowAlerts);
            _tmpShowAlerts = decodeAlertsState(_tmp_1);
            final boolean _tmpIsPublic;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_2 != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpBounds;
            // A NULL bounds column is passed to the converter as null rather than read as a
            // string.
            if (_cursor.isNull(_cursorIndexOfBounds)) {
              _tmpBounds = null;
            } else {
              _tmpBounds = _cursor.getString(_cursorIndexOfBounds);
            }
            final List<Double> _tmpBounds_1;
            _tmpBounds_1 = getConverters(AgencyPreferencesDaoImpl.this).jsonToDoubleList(_tmpBounds);
            final List<String> _tmpProducts;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProducts);
            }
            _tmpProducts = getConverters(AgencyPreferencesDaoImpl.this).jsonToStringList(_tmp_3);
            final Integer _tmpRealtimeAgencyId;
            // A NULL realtimeAgencyId stays a null Integer; getInt would have returned 0.
            if (_cursor.isNull(_cursorIndexOfRealtimeAgencyId)) {
              _tmpRealtimeAgencyId = null;
            } else {
              _tmpRealtimeAgencyId = _cursor.getInt(_cursorIndexOfRealtimeAgencyId);
            }
            _result = new AgencyPreference(_tmpId,_tmpAgencyName,_tmpAgencyLongName,_tmpIsVisible,_tmpShowAlerts,_tmpIsPublic,_tmpLatitude,_tmpLongitude,_tmpBounds_1,_tmpProducts,_tmpRealtimeAgencyId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected and hands the pooled RoomSQLiteQuery back.
      // Until then, every re-query reuses the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the whole table as a list on subscription and again after each change to
   * agency_preferences. An empty table emits an empty list.
   */
  @Override
  public Observable<List<AgencyPreference>> loadAll() {
    final String _sql = "SELECT * FROM agency_preferences";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, new String[]{"agency_preferences"}, new Callable<List<AgencyPreference>>() {
      @Override
      public List<AgencyPreference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(getDatabase(AgencyPreferencesDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAgencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyName");
          final int _cursorIndexOfAgencyLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyLongName");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfShowAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "showAlerts");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfBounds = CursorUtil.getColumnIndexOrThrow(_cursor, "bounds");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfRealtimeAgencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "realtimeAgencyId");
          // The list is sized up front from the cursor's row count, and rows are added in the
          // order the cursor returns them.
          final List<AgencyPreference> _result = new ArrayList<AgencyPreference>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AgencyPreference _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAgencyName;
            _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
            final String _tmpAgencyLongName;
            _tmpAgencyLongName = _cursor.getString(_cursorIndexOfAgencyLongName);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final AlertPreference _tmpShowAlerts;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfShowAlerts);
            _tmpShowAlerts = decodeAlertsState(_tmp_1);
            final boolean _tmpIsPublic;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_2 != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpBounds;
            if (_cursor.isNull(_cursorIndexOfBounds)) {
              _tmpBounds = null;
            } else {
              _tmpBounds = _cursor.getString(_cursorIndexOfBounds);
            }
            final List<Double> _tmpBounds_1;
            _tmpBounds_1 = getConverters(AgencyPreferencesDaoImpl.this).jsonToDoubleList(_tmpBounds);
            final List<String> _tmpProducts;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProducts);
            }
            _tmpProducts = getConverters(AgencyPreferencesDaoImpl.this).jsonToStringList(_tmp_3);
            final Integer _tmpRealtimeAgencyId;
            if (_cursor.isNull(_cursorIndexOfRealtimeAgencyId)) {
              _tmpRealtimeAgencyId = null;
            } else {
              _tmpRealtimeAgencyId = _cursor.getInt(_cursorIndexOfRealtimeAgencyId);
            }
            // Builds each AgencyPreference with the same field order and decoding as
            // getAgencyPreference, so a change to the row mapping has to be made in both places.
            _item = new AgencyPreference(_tmpId,_tmpAgencyName,_tmpAgencyLongName,_tmpIsVisible,_tmpShowAlerts,_tmpIsPublic,_tmpLatitude,_tmpLongitude,_tmpBounds_1,_tmpProducts,_tmpRealtimeAgencyId);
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
   * Encodes an alert state as the text of its constant name, the form stored in showAlerts.
   * Passing null throws a NullPointerException from the switch.
   */
  private String encodeAlertsState(final AlertPreference state) {
    switch (state) {
      case ON:
        return "ON";
      case OFF:
        return "OFF";
      case DEFAULT:
        return "DEFAULT";
      // Reached only by an AlertPreference constant that is not listed above; such a value cannot
      // be stored.
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + state);
    }
  }

  /**
   * The inverse of encodeAlertsState. Matching is exact and case-sensitive, so "on" is rejected,
   * and a null string throws a NullPointerException from the switch.
   */
  private AlertPreference decodeAlertsState(final String stateString) {
    switch (stateString) {
      case "ON":
        return AlertPreference.ON;
      case "OFF":
        return AlertPreference.OFF;
      case "DEFAULT":
        return AlertPreference.DEFAULT;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + stateString);
    }
  }

  /**
   * Accessor that the anonymous read callables use to reach this DAO's database.
   */
  private RoomDatabase getDatabase(AgencyPreferencesDaoImpl instance) {
    return instance.__db;
  }

  private Converters getConverters(AgencyPreferencesDaoImpl instance) {
    return instance.__converters;
  }

  /**
   * Reports that this DAO needs no converter instances from the database, since it builds its own
   * Converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
