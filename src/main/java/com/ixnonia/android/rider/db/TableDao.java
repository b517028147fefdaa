/*
 * Operations each table DAO runs on a caller-supplied SQLiteDatabase: create or drop its table,
 * delete all rows or one by id, find by id or the first row, and insert.
 */
package com.ixnonia.android.rider.db;

import android.database.sqlite.SQLiteDatabase;

public interface TableDao<D> {
    void createTable(SQLiteDatabase database);
    void dropTable(SQLiteDatabase database);

    int deleteAll(SQLiteDatabase database);
    int deleteById(SQLiteDatabase database, long id);

    D findById(SQLiteDatabase database, long id);
    D findFirst(SQLiteDatabase database);
    long insert(SQLiteDatabase database, D object);
}
