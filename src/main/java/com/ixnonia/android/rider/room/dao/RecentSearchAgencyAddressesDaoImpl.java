/*
 * Saves recently searched agency addresses and streams them back from
 * recent_autocomplete_agency_addresses. A Converters instance turns the Date in time_added into a
 * long on write and back into a Date on read, so reads return the written time only while toDate
 * undoes dateToLong. addRecentAgencyAddress writes synchronously in its own transaction. loadAll
 * returns an Observable that re-runs its query whenever the table changes.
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
import com.ixnonia.android.rider.room.entities.RecentSearchAgencyAddress;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RecentSearchAgencyAddressesDaoImpl implements RecentSearchAgencyAddressesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearchAgencyAddress> __insertionAdapterOfRecentSearchAgencyAddress;

  /**
   * The insert binding and the read mapping share this instance, so writes and reads convert
   * time_added the same way.
   */
  private final Converters __converters = new Converters();

  public RecentSearchAgencyAddressesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchAgencyAddress = new EntityInsertionAdapter<RecentSearchAgencyAddress>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a uniqueness constraint is deleted and the
        // new one inserted. Saving a clashing address again therefore refreshes its time_added and
        // moves it to the front of loadAll.
        return "INSERT OR REPLACE INTO `recent_autocomplete_agency_addresses` (`address_id`,`agency_name`,`service_id`,`time_added`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearchAgencyAddress value) {
        // All four columns are bound without null checks, so each field is expected to be set.
        stmt.bindString(1, value.getAddressId());
        stmt.bindString(2, value.getAgencyName());
        stmt.bindString(3, value.getServiceId());
        stmt.bindLong(4, __converters.dateToLong(value.getTimeAdded()));
      }
    };
  }

  @Override
  public void addRecentAgencyAddress(RecentSearchAgencyAddress agencyAddress) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearchAgencyAddress.insert(agencyAddress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<RecentSearchAgencyAddress>> loadAll() {
    // No LIMIT, so every stored address is returned, newest first.
    final String _sql = "SELECT * FROM recent_autocomplete_agency_addresses ORDER BY time_added DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The full list is emitted again after every change to the table, including each
    // addRecentAgencyAddress call.
    return RxRoom.createObservable(__db, new String[]{"recent_autocomplete_agency_addresses"}, new Callable<List<RecentSearchAgencyAddress>>() {
      @Override
      public List<RecentSearchAgencyAddress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
          final int _cursorIndexOfAgencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "agency_name");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfTimeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "time_added");
          final List<RecentSearchAgencyAddress> _result = new ArrayList<RecentSearchAgencyAddress>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentSearchAgencyAddress _item;
            final String _tmpAddressId;
            _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
            final String _tmpAgencyName;
            _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
            final String _tmpServiceId;
            _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            final Date _tmpTimeAdded;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfTimeAdded);
            // time_added is read as a long and turned back into a Date by the same Converters
            // instance used for writing.
            _tmpTimeAdded = __converters.toDate(_tmp);
            _item = new RecentSearchAgencyAddress(_tmpAddressId,_tmpAgencyName,_tmpServiceId,_tmpTimeAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only once this Callable is collected, because every re-run
        // reuses it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
