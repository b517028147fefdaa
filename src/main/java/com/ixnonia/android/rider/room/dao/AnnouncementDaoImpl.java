/*
 * Reads and writes rows of the announcements table through Room. The constructor builds one insert
 * adapter, one update adapter and one delete statement, and the write methods reuse them; each
 * write runs in its own transaction. Every read maps cursor rows to Announcement in the same way:
 * dates come back from stored longs through Converters, and booleans come back from 0 or 1.
 * Queries over agency lists build an IN clause with one placeholder per element.
 * observeAnnouncements returns an Observable that re-queries when the table changes, and
 * updateAgencyAnnouncements runs the interface's default logic inside one transaction.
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
import com.ixnonia.android.rider.room.entities.Announcement;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AnnouncementDaoImpl implements AnnouncementsDao {
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused for every insert, so the INSERT SQL is not rebuilt
     * on each call.
     */
    private final EntityInsertionAdapter<Announcement> insertionAdapter;

    /**
     * Every binder and row mapper here uses this one instance, so dates are written with
     * dateToLong and read back with toDate through the same object.
     */
    private final Converters converters = new Converters();

    private final EntityDeletionOrUpdateAdapter<Announcement> updateAdapter;

    private final SharedSQLiteStatement deleteQuery;

    public AnnouncementDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Announcement>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE means a row that conflicts with an existing one on a unique or primary
                // key is skipped without error. The stored row, including its isRead flag, stays
                // as it was.
                return "INSERT OR IGNORE INTO `announcements` (`uuid`,`agencyName`,`agencyLongName`,`description`,`header`,`startAt`,`endAt`,`urgent`,`isRead`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Announcement value) {
                // Placeholders are numbered from 1 in the column order of the query above.
                // Changing the column list or these indices without the other would write values
                // into the wrong columns.
                stmt.bindString(1, value.getUuid());
                stmt.bindString(2, value.getAgencyName());
                stmt.bindString(3, value.getAgencyLongName());
                stmt.bindString(4, value.getDescription());
                stmt.bindString(5, value.getHeader());
                final long _tmp = converters.dateToLong(value.getStartAt());
                stmt.bindLong(6, _tmp);
                final long _tmp_1 = converters.dateToLong(value.getEndAt());
                stmt.bindLong(7, _tmp_1);
                // Booleans are stored as 1 or 0; the readers below treat any non-zero value as
                // true.
                final int _tmp_2 = value.getUrgent() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                final int _tmp_3 = value.isRead() ? 1 : 0;
                stmt.bindLong(9, _tmp_3);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Announcement>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement with an exception.
                // Callers run it inside a transaction that is then ended without being marked
                // successful.
                return "UPDATE OR ABORT `announcements` SET `uuid` = ?,`agencyName` = ?,`agencyLongName` = ?,`description` = ?,`header` = ?,`startAt` = ?,`endAt` = ?,`urgent` = ?,`isRead` = ? WHERE `uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Announcement value) {
                stmt.bindString(1, value.getUuid());
                stmt.bindString(2, value.getAgencyName());
                stmt.bindString(3, value.getAgencyLongName());
                stmt.bindString(4, value.getDescription());
                stmt.bindString(5, value.getHeader());
                final long _tmp = converters.dateToLong(value.getStartAt());
                stmt.bindLong(6, _tmp);
                final long _tmp_1 = converters.dateToLong(value.getEndAt());
                stmt.bindLong(7, _tmp_1);
                final int _tmp_2 = value.getUrgent() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                final int _tmp_3 = value.isRead() ? 1 : 0;
                stmt.bindLong(9, _tmp_3);
                // The tenth placeholder is the WHERE key, bound to the entity's own uuid. The
                // matched row is therefore the one with that uuid, and the SET of uuid writes the
                // same value back; an announcement with no stored row changes nothing.
                stmt.bindString(10, value.getUuid());
            }
        };
        this.deleteQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Kept as a shared statement so repeated deletes reuse one compiled statement
                // instead of compiling the SQL again.
                final String _query = "DELETE FROM announcements WHERE uuid = ?";
                return _query;
            }
        };
    }

    @Override
    public Announcement getAnnouncement(final String uuid) {
        final String _sql = "SELECT * FROM announcements WHERE uuid = ?";
        // The pooled query object holds one bind argument; it goes back to the pool in the finally
        // block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, uuid);
        // Room check that this blocking call is not made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once per query. A column missing from the
            // result throws instead of reading the wrong data.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfAgencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyName");
            final int _cursorIndexOfAgencyLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyLongName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
            final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
            final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
            final int _cursorIndexOfUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "urgent");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final Announcement _result;
            // Only the first row is mapped. When no row matches the uuid, the method returns null
            // rather than throwing.
            if (_cursor.moveToFirst()) {
                final String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
                final String _tmpAgencyLongName = _cursor.getString(_cursorIndexOfAgencyLongName);
                final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                final Date _tmpStartAt;
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfStartAt);
                _tmpStartAt = converters.toDate(_tmp);
                final Date _tmpEndAt;
                final long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
                _tmpEndAt = converters.toDate(_tmp_1);
                final boolean _tmpUrgent;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfUrgent);
                _tmpUrgent = _tmp_2 != 0;
                final boolean _tmpIsRead;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_3 != 0;
                _result = new Announcement(_tmpUuid,_tmpAgencyName,_tmpAgencyLongName,_tmpDescription,_tmpHeader,_tmpStartAt,_tmpEndAt,_tmpUrgent,_tmpIsRead);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, so the pooled query is reused
            // only after its results are no longer being read.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateAgencyAnnouncements(final List<String> agencyNames,
            final List<Announcement> announcements) {
        database.beginTransaction();
        try {
            // Runs the interface's default implementation inside one transaction
            AnnouncementsDao.DefaultImpls.updateAgencyAnnouncements(AnnouncementDaoImpl.this, agencyNames, announcements);
            // Success is marked only after the default implementation returns. Any exception it
            // throws skips this line, so endTransaction rolls back every write made inside it
            // together.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Announcement> getAnnouncementsForAgencies(final List<String> agencyNames) {
        // For agencyNames ["A", "B"] the SQL becomes ...agencyName in (?,?), with A bound at 1 and
        // B at 2. An empty list yields in (), which SQLite accepts and which matches no rows.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM announcements WHERE agencyName in (");
        final int _inputSize = agencyNames.size();
        // One placeholder per agency name
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // No fixed parameters come before the list, so the argument count is just the list size.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Duplicate names only add redundant placeholders; IN matching still returns each row
        // once.
        for (String _item : agencyNames) {
            _statement.bindString(_argIndex, _item);
            _argIndex++;
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfAgencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyName");
            final int _cursorIndexOfAgencyLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyLongName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
            final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
            final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
            final int _cursorIndexOfUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "urgent");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            // Sized from the cursor's row count. Rows come back in no guaranteed order because the
            // query has no ORDER BY.
            final List<Announcement> _result = new ArrayList<Announcement>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Announcement _item_1;
                final String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
                final String _tmpAgencyLongName = _cursor.getString(_cursorIndexOfAgencyLongName);
                final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                final Date _tmpStartAt;
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfStartAt);
                _tmpStartAt = converters.toDate(_tmp);
                final Date _tmpEndAt;
                final long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
                _tmpEndAt = converters.toDate(_tmp_1);
                final boolean _tmpUrgent;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfUrgent);
                _tmpUrgent = _tmp_2 != 0;
                final boolean _tmpIsRead;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_3 != 0;
                _item_1 = new Announcement(_tmpUuid,_tmpAgencyName,_tmpAgencyLongName,_tmpDescription,_tmpHeader,_tmpStartAt,_tmpEndAt,_tmpUrgent,_tmpIsRead);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAnnouncements(final List<Announcement> announcements) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each element is inserted with the shared statement. The surrounding transaction
            // makes the whole list commit together, or none of it if an insert throws.
            insertionAdapter.insert(announcements);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAnnouncement(final String uuid) {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction opens. It is released
        // in the outer finally, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteQuery.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, uuid);
        try {
            database.beginTransaction();
            try {
                // A uuid with no row deletes nothing and raises no error.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteQuery.release(_stmt);
        }
    }

    @Override
    public Observable<List<Announcement>> observeAnnouncements(final List<String> agencyNames) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM announcements WHERE agencyName in (");
        final int _inputSize = agencyNames.size();
        // One placeholder per agency name
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // The query is bound now, from the list as it is at this call, so later changes to
        // agencyNames do not affect the stream.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : agencyNames) {
            _statement.bindString(_argIndex, _item);
            _argIndex++;
        }
        // RxRoom runs the callable when subscribed and again each time Room reports that the
        // announcements table changed, and each run emits the full list read again.
        return RxRoom.createObservable(database, new String[]{"announcements"}, new Callable<List<Announcement>>() {
            @Override
            public List<Announcement> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfAgencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyName");
                    final int _cursorIndexOfAgencyLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyLongName");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
                    final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
                    final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
                    final int _cursorIndexOfUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "urgent");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final List<Announcement> _result = new ArrayList<Announcement>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Announcement _item_1;
                        final String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
                        final String _tmpAgencyLongName = _cursor.getString(_cursorIndexOfAgencyLongName);
                        final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                        final Date _tmpStartAt;
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfStartAt);
                        _tmpStartAt = converters.toDate(_tmp);
                        final Date _tmpEndAt;
                        final long _tmp_1;
                        _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
                        _tmpEndAt = converters.toDate(_tmp_1);
                        final boolean _tmpUrgent;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUrgent);
                        _tmpUrgent = _tmp_2 != 0;
                        final boolean _tmpIsRead;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_3 != 0;
                        _item_1 = new Announcement(_tmpUuid,_tmpAgencyName,_tmpAgencyLongName,_tmpDescription,_tmpHeader,_tmpStartAt,_tmpEndAt,_tmpUrgent,_tmpIsRead);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the bound statement outlives it for the
                    // next re-query.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Every re-query reuses the bound statement, so it is released only when the
                // callable itself is finalized, not after each run.
                _statement.release();
            }
        });
    }

    @Override
    public void deleteExtraAnnouncements(final List<String> agencyNames,
            final List<String> uuidsToKeep) {
        database.assertNotSuspendingTransaction();
        // The SQL is built with a plain StringBuilder and compiled fresh on each call, since the
        // placeholder count depends on the sizes of both lists.
        StringBuilder _stringBuilder = new StringBuilder();
        // For agencyNames ["A"] and uuidsToKeep ["u1", "u2"] the SQL is ...agencyName IN (?) AND
        // uuid NOT IN (?,?), with A at 1, u1 at 2 and u2 at 3.
        _stringBuilder.append("DELETE FROM announcements WHERE agencyName IN (");
        final int _inputSize = agencyNames.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND uuid NOT IN (");
        // An empty uuidsToKeep yields NOT IN (), which is true for every row, so all announcements
        // of the listed agencies are deleted. An empty agencyNames deletes nothing.
        final int _inputSize_1 = uuidsToKeep.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : agencyNames) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        // The keep list starts right after the agency arguments: with one agency name it begins at
        // index 2.
        _argIndex = 1 + _inputSize;
        for (String _item_1 : uuidsToKeep) {
            _stmt.bindString(_argIndex, _item_1);
            _argIndex++;
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateAnnouncements(final List<Announcement> announcements) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per element. An element whose uuid has no row is
            // skipped silently, and the returned count is discarded.
            updateAdapter.handleMultiple(announcements);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No converters need to be supplied from outside; Converters is instantiated directly in a
        // field above.
        return Collections.emptyList();
    }
}
