/*
 * Upgrades the schema from version 9 to 10 so that agency_preferences holds every column that
 * AgencyPreferencesDaoImpl binds and reads.
 */
package com.ixnonia.android.rider.room;

/**
 * This migration adds additional columns to `agency_preferences`.
 */
final class Migration9To10 extends androidx.room.migration.Migration {

  public Migration9To10() {
    super(9, 10);
  }

  @Override public void migrate(final androidx.sqlite.db.SupportSQLiteDatabase database) {
    // SQLite only lets ADD COLUMN create a NOT NULL column that has a non-null default. Existing
    // rows therefore get id 0, isPublic 1 and coordinates 0.0, while bounds, products and
    // realtimeAgencyId start as NULL.
    database.execSQL("ALTER TABLE `agency_preferences` ADD COLUMN `id` INTEGER NOT NULL DEFAULT 0");
    database.execSQL("ALTER TABLE `agency_preferences` ADD COLUMN `isPublic` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("ALTER TABLE `agency_preferences` ADD COLUMN `latitude` REAL NOT NULL DEFAULT 0.0");
    database.execSQL("ALTER TABLE `agency_preferences` ADD COLUMN `longitude` REAL NOT NULL DEFAULT 0.0");
    database.execSQL("ALTER TABLE `agency_preferences` ADD COLUMN `bounds` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `agency_preferences` ADD COLUMN `products` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `agency_preferences` ADD COLUMN `realtimeAgencyId` INTEGER DEFAULT NULL");
  }
}
