/*
 * Room migration from version 8 to 9. It adds a nullable pickup_time column to
 * booked_ondemand_rides, plus an is_hidden column that starts at 0.
 */
package com.ixnonia.android.rider.room;

final class Migration8To9 extends androidx.room.migration.Migration {

  public Migration8To9() {
    super(8, 9);
  }

  @Override public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `booked_ondemand_rides` ADD COLUMN `pickup_time` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `booked_ondemand_rides` ADD COLUMN `is_hidden` INTEGER NOT NULL DEFAULT 0");
  }
}
