/*
 * Room migration from schema version 7 to 8. It builds a replacement table, copies the rows
 * across, drops the old table and renames the new one into its place. After that it runs the
 * NoOpCallback post-migrate hook.
 */
package com.ixnonia.android.rider.room;

/**
 * This migration rebuilds `favorited_stops`, moving the old `stop_id` values into `cluster_id`.
 */
final class Migration7To8 extends androidx.room.migration.Migration {
  private final androidx.room.migration.AutoMigrationSpec helper = new RoomMigrations.NoOpCallback();

  public Migration7To8() {
    super(7, 8);
  }

  @Override public void migrate(final androidx.sqlite.db.SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_favorited_stops` (`raw_stop_id` INTEGER, `cluster_id` INTEGER, `stop_name` TEXT NOT NULL, `favorited_time_ms` INTEGER NOT NULL, `route_id` INTEGER, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // raw_stop_id is left out of the column list, so every copied row holds NULL there. Each row
    // keeps its id, stop_name, favorited_time_ms and route_id.
    database.execSQL("INSERT INTO `_new_favorited_stops` (`cluster_id`,`stop_name`,`favorited_time_ms`,`route_id`,`id`) SELECT `stop_id`,`stop_name`,`favorited_time_ms`,`route_id`,`id` FROM `favorited_stops`");
    // The old table is dropped before the rename because a rename onto an existing table name
    // would fail.
    database.execSQL("DROP TABLE `favorited_stops`");
    database.execSQL("ALTER TABLE `_new_favorited_stops` RENAME TO `favorited_stops`");
    helper.onPostMigrate(database);
  }
}
