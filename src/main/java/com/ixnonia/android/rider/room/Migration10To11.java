/*
 * Room migration from schema version 10 to 11. It adds five nullable columns to
 * recent_autocomplete_places, then runs the DropTriggerCallback hook once those columns exist.
 */
package com.ixnonia.android.rider.room;

/**
 * This migration adds additional columns to `recent_autocomplete_places`.
 */
final class Migration10To11 extends androidx.room.migration.Migration {
  private final androidx.room.migration.AutoMigrationSpec helper = new RoomMigrations.DropTriggerCallback();

  public Migration10To11() {
    super(10, 11);
  }

  @Override public void migrate(final androidx.sqlite.db.SupportSQLiteDatabase database) {
    // SQLite's ADD COLUMN adds one column per statement, so the columns are added one at a time.
    // Existing rows get NULL in each new column.
    database.execSQL("ALTER TABLE `recent_autocomplete_places` ADD COLUMN `name` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `recent_autocomplete_places` ADD COLUMN `address` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `recent_autocomplete_places` ADD COLUMN `latitude` REAL DEFAULT NULL");
    database.execSQL("ALTER TABLE `recent_autocomplete_places` ADD COLUMN `longitude` REAL DEFAULT NULL");
    database.execSQL("ALTER TABLE `recent_autocomplete_places` ADD COLUMN `country` TEXT DEFAULT NULL");
    // Runs only after all five ALTER statements have succeeded.
    helper.onPostMigrate(database);
  }
}
