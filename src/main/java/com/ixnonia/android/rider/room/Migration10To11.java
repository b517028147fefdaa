package com.ixnonia.android.rider.room;

/**
 * This migration adds additional columns to `recent_autocomplete_places`.
 */
final class Migration10To11 extends l2.b_2 {
  private final l2.a_2 helper = new RoomMigrations.DropTriggerCallback();

  public Migration10To11() {
    // Neighbouring classes pass 7/8, 8/9 and 9/10, so each end number is the next migration's
    // start.
    super(10, 11);
  }

  @Override public void a(final p2.d_2 database) {
    // Every new column defaults to NULL, so existing rows get NULL in all five until rewritten.
    database.x("ALTER TABLE `recent_autocomplete_places` ADD COLUMN `name` TEXT DEFAULT NULL");
    database.x("ALTER TABLE `recent_autocomplete_places` ADD COLUMN `address` TEXT DEFAULT NULL");
    database.x("ALTER TABLE `recent_autocomplete_places` ADD COLUMN `latitude` REAL DEFAULT NULL");
    database.x("ALTER TABLE `recent_autocomplete_places` ADD COLUMN `longitude` REAL DEFAULT NULL");
    database.x("ALTER TABLE `recent_autocomplete_places` ADD COLUMN `country` TEXT DEFAULT NULL");
    // Runs last, once all five columns exist.
    helper.a(database);
  }
}
