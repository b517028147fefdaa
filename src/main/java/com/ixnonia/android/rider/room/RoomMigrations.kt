/*
 * Supplies Room's hand-written schema migrations for versions 1 through 7 as one array, plus two
 * AutoMigrationSpec classes. Each Migration step runs raw SQL that creates tables, adds a column,
 * or moves data into a new table and drops the old one. Room chains the steps by their start and
 * end versions when it opens an older database. The class is a singleton, so every caller receives
 * the same array instance.
 */
package com.ixnonia.android.rider.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoomMigrations @Inject constructor() {

    private val migration1To2 = Migration1To2()
    private val migration2To3 = Migration2To3()
    private val migration3To4 = Migration3To4()
    private val migration4To5 = Migration4To5()
    private val migration5To6 = Migration5To6()
    private val migration6To7 = Migration6To7()

    /**
     * Room chooses steps by their version pairs rather than by array position. Every hop from 1 to
     * 7 must be present with no gap so that any older database can reach version 7.
     */
    private val migrations: Array<Migration> = arrayOf(
        migration1To2,
        migration2To3,
        migration3To4,
        migration4To5,
        migration5To6,
        migration6To7,
    )

    /**
     * Returns the same array instance on every call, so writing into it changes what later callers
     * see.
     */
    fun getMigrations(): Array<Migration> {
        return migrations
    }

    class Migration1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `recent_autocomplete_places` (`place_id` TEXT NOT NULL, `time_added` INTEGER NOT NULL, PRIMARY KEY(`place_id`))")
            database.execSQL("CREATE TABLE `recent_autocomplete_agency_addresses` (`address_id` TEXT NOT NULL, `agency_name` TEXT NOT NULL, `service_id` TEXT NOT NULL, `time_added` INTEGER NOT NULL, PRIMARY KEY(`address_id`, `agency_name`, `service_id`))")
            // The triggers cap each table at five rows. When an insert makes six, rows whose
            // time_added is not among the five newest values are deleted, while rows that share a
            // time_added with a kept row also stay.
            database.execSQL("CREATE TRIGGER RecentPlacesSizeLimit AFTER INSERT ON recent_autocomplete_places WHEN (SELECT COUNT(*) FROM recent_autocomplete_places) > 5 BEGIN DELETE FROM recent_autocomplete_places WHERE time_added NOT IN (SELECT time_added FROM recent_autocomplete_places ORDER BY time_added DESC LIMIT 5); END")
            database.execSQL("CREATE TRIGGER RecentAgencyAddressesSizeLimit AFTER INSERT ON recent_autocomplete_agency_addresses WHEN (SELECT COUNT(*) FROM recent_autocomplete_agency_addresses) > 5 BEGIN DELETE FROM recent_autocomplete_agency_addresses WHERE time_added NOT IN (SELECT time_added FROM recent_autocomplete_agency_addresses ORDER BY time_added DESC LIMIT 5); END")
        }
    }

    class Migration2To3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `agency_selected_states` (`agency_name` TEXT NOT NULL, `selected_state` INTEGER NOT NULL, PRIMARY KEY(`agency_name`))")
        }
    }

    class Migration3To4 : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The empty-string default lets a NOT NULL column be added to rows that already exist.
            database.execSQL("ALTER TABLE favorited_stops ADD COLUMN stop_name TEXT NOT NULL DEFAULT ''")
        }
    }

    class Migration4To5 : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `route_preferences` (`id` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    class Migration5To6 : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS lets this step succeed when the table is already present.
            database.execSQL("CREATE TABLE IF NOT EXISTS `announcements` (`uuid` TEXT NOT NULL, `agencyName` TEXT NOT NULL, `agencyLongName` TEXT NOT NULL, `description` TEXT NOT NULL, `header` TEXT NOT NULL, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `urgent` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
        }
    }

    class Migration6To7 : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `agency_preferences` (`agencyName` TEXT NOT NULL, `agencyLongName` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, `showAlerts` TEXT NOT NULL, PRIMARY KEY(`agencyName`))")
            // In the two inserts, selected_state 0 or 1 becomes visible and 2 becomes hidden, with
            // an empty long name and DEFAULT alerts. Rows with any other value are not copied
            // before the old table is dropped.
            database.execSQL("INSERT INTO agency_preferences (agencyName, agencyLongName, isVisible, showAlerts) SELECT agency_name, '', 1, 'DEFAULT' FROM agency_selected_states WHERE selected_state < 2")
            database.execSQL("INSERT INTO agency_preferences (agencyName, agencyLongName, isVisible, showAlerts) SELECT agency_name, '', 0, 'DEFAULT' FROM agency_selected_states WHERE selected_state = 2")
            database.execSQL("DROP TABLE agency_selected_states")
        }
    }

    class NoOpCallback : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            // no-op
        }
    }

    class DropTriggerCallback : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            // Removes only the places size-limit trigger from Migration1To2, leaving the
            // agency-addresses trigger in place. Without IF EXISTS, this statement fails if the
            // trigger is already gone.
            db.execSQL("DROP TRIGGER RecentPlacesSizeLimit")
        }
    }
}
