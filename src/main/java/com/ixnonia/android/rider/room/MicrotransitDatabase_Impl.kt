/*
 * Implements the abstract database at schema version 11: it creates, drops, validates and migrates
 * seven tables and hands out one lazily built DAO per accessor. createOpenHelper wraps a
 * RoomOpenHelper delegate in the SQLite helper that the configuration's factory produces, and Room
 * drives that delegate through create, migrate, validate and open. The DDL in createAllTables, the
 * expected TableInfo in onValidateSchema, the names in createInvalidationTracker and the DELETE
 * list in clearAllTables all describe the same seven tables and must be changed together. The
 * identity hash written to room_master_table is the same string passed to the open helper, which
 * compares the stored value on open.
 */
package com.ixnonia.android.rider.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.ixnonia.android.rider.room.dao.AgencyPreferencesDao
import com.ixnonia.android.rider.room.dao.AgencyPreferencesDaoImpl
import com.ixnonia.android.rider.room.dao.AnnouncementDaoImpl
import com.ixnonia.android.rider.room.dao.AnnouncementsDao
import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDao
import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDaoImpl
import com.ixnonia.android.rider.room.dao.FavoritedStopsDao
import com.ixnonia.android.rider.room.dao.FavoritedStopsDaoImpl
import com.ixnonia.android.rider.room.dao.RecentSearchAgencyAddressesDao
import com.ixnonia.android.rider.room.dao.RecentSearchAgencyAddressesDaoImpl
import com.ixnonia.android.rider.room.dao.RecentSearchPlacesDao
import com.ixnonia.android.rider.room.dao.RecentSearchPlacesDaoImpl
import com.ixnonia.android.rider.room.dao.RoutePreferencesDao
import com.ixnonia.android.rider.room.dao.RoutePreferencesDaoImpl

/**
 * Each DAO implementation is constructed with this database instance and cached in a Lazy, so
 * repeated getter calls on one database return the same DAO object.
 */
class MicrotransitDatabase_Impl : MicrotransitDatabase() {
  /**
   * Kotlin's lazy uses synchronized initialization by default, so two threads calling the getter
   * for the first time together still build only one RoutePreferencesDaoImpl. The other six fields
   * follow the same pattern.
   */
  private val routePreferencesDao: Lazy<RoutePreferencesDao> = lazy {
      RoutePreferencesDaoImpl(this)
  }

  private val favoritedStopsDao: Lazy<FavoritedStopsDao> = lazy {
      FavoritedStopsDaoImpl(this)
  }

  private val bookedOnDemandRidesDao: Lazy<BookedOnDemandRidesDao> = lazy {
      BookedOnDemandRidesDaoImpl(this)
  }

  private val recentSearchPlacesDao: Lazy<RecentSearchPlacesDao> = lazy {
      RecentSearchPlacesDaoImpl(this)
  }

  private val recentSearchAgencyAddressesDao: Lazy<RecentSearchAgencyAddressesDao> = lazy {
      RecentSearchAgencyAddressesDaoImpl(this)
  }

  private val announcementsDao: Lazy<AnnouncementsDao> = lazy {
      AnnouncementDaoImpl(this)
  }

  private val agencyPreferencesDao: Lazy<AgencyPreferencesDao> = lazy {
      AgencyPreferencesDaoImpl(this)
  }

  /**
   * Room calls this while building the database. The delegate's version 11 is what the file's
   * stored user_version is compared against to choose between creating, migrating or just opening.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The two identical hash strings at the end of this call are the identity hash and the legacy
    // hash. Room checks the value stored in room_master_table against them when it opens an
    // existing file.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(11) {
      // Each CREATE uses IF NOT EXISTS so rerunning it on a file that already holds some tables
      // does not fail. The column types, NOT NULL flags, key order and DEFAULT texts must match
      // the expectations built in onValidateSchema exactly, or validation rejects the schema.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `route_preferences` (`id` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // id is declared last yet is the single primary key, which matches primaryKeyPosition 1
        // for id and 0 for the other five columns in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorited_stops` (`raw_stop_id` INTEGER, `stop_name` TEXT NOT NULL, `favorited_time_ms` INTEGER NOT NULL, `route_id` INTEGER, `cluster_id` INTEGER, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // is_hidden carries DEFAULT 0, and validation expects the default text "0". A row inserted
        // without is_hidden therefore stores 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `booked_ondemand_rides` (`ride_id` TEXT NOT NULL, `agency_name` TEXT NOT NULL, `pickup_time` TEXT, `is_hidden` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ride_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_autocomplete_places` (`place_id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `latitude` REAL, `longitude` REAL, `country` TEXT, `time_added` INTEGER NOT NULL, PRIMARY KEY(`place_id`))")
        // Composite key of three text columns. Inserting the same address_id, agency_name and
        // service_id again collides on the key, while changing any one of them makes a new row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_autocomplete_agency_addresses` (`address_id` TEXT NOT NULL, `agency_name` TEXT NOT NULL, `service_id` TEXT NOT NULL, `time_added` INTEGER NOT NULL, PRIMARY KEY(`address_id`, `agency_name`, `service_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `announcements` (`uuid` TEXT NOT NULL, `agencyName` TEXT NOT NULL, `agencyLongName` TEXT NOT NULL, `description` TEXT NOT NULL, `header` TEXT NOT NULL, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `urgent` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
        // The primary key is agencyName, not id. id only has DEFAULT 0 and no unique constraint,
        // so several rows may share id 0. The defaults here (0, 1, 0.0, 0.0) must match the
        // defaultValue strings used during validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `agency_preferences` (`id` INTEGER NOT NULL DEFAULT 0, `agencyName` TEXT NOT NULL, `agencyLongName` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, `showAlerts` TEXT NOT NULL, `isPublic` INTEGER NOT NULL DEFAULT 1, `latitude` REAL NOT NULL DEFAULT 0.0, `longitude` REAL NOT NULL DEFAULT 0.0, `bounds` TEXT, `products` TEXT, `realtimeAgencyId` INTEGER, PRIMARY KEY(`agencyName`))")
        // Room's bookkeeping table, which holds the schema identity hash checked on later opens.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row, so rerunning createAllTables
        // overwrites the hash instead of adding a second one. The literal must equal the two
        // strings passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ea2125166a76152f51b31b062e81d67')")
      }

      // Every table created above is dropped here. No table declares a foreign key (all foreign
      // key sets in onValidateSchema are empty), so drop order does not matter.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `route_preferences`")
        db.execSQL("DROP TABLE IF EXISTS `favorited_stops`")
        db.execSQL("DROP TABLE IF EXISTS `booked_ondemand_rides`")
        db.execSQL("DROP TABLE IF EXISTS `recent_autocomplete_places`")
        db.execSQL("DROP TABLE IF EXISTS `recent_autocomplete_agency_addresses`")
        db.execSQL("DROP TABLE IF EXISTS `announcements`")
        db.execSQL("DROP TABLE IF EXISTS `agency_preferences`")
        // After the drops, each registered callback is told that a destructive migration happened.
        // mCallbacks is null when no callbacks were registered, and the check skips the loop in
        // that case.
        val _callbacks: List<RoomDatabase.Callback>? = this@MicrotransitDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Room runs this after createAllTables on a new file. It only forwards to the registered
      // callbacks, which therefore see all seven tables already present.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = this@MicrotransitDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database field and the invalidation tracker are set up before any callback's onOpen
        // runs, so a callback that reads through this database finds both in place.
        this@MicrotransitDatabase_Impl.mDatabase = db
        this@MicrotransitDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = this@MicrotransitDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Nothing runs before migrations; the Migration objects from getAutoMigrations carry the
      // schema changes.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      // Drops leftover room_fts_content_sync_ triggers
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Trigger names are read into a list first, and use closes the cursor before any DROP
        // runs, so sqlite_master is not changed while it is being iterated. Only names with the
        // room_fts_content_sync_ prefix are dropped and all other triggers are kept. None of the
        // seven tables is a full-text table, so none of them needs such a trigger.
        buildList<String> {
          db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
              add(cursor.getString(0))
            }
          }
        }.forEach { triggerName ->
            if (triggerName.startsWith("room_fts_content_sync_")) {
              db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
            }
          }
      }

      // Checks every table in the database against the expected schema
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // For each table in turn, an expected TableInfo is built and compared with TableInfo.read
        // of the live file. The first mismatch returns at once, so the message names only that
        // table. A false result makes Room refuse to open the database.
        val _columnsRoutePreferences: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // Column arguments are name, declared type, notNull, primary key position (1 for the sole
        // key column, 0 otherwise) and default text. In route_preferences, id is the only key
        // column.
        _columnsRoutePreferences.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsRoutePreferences.put("visibility", TableInfo.Column("visibility", "INTEGER", true, 0, null, 1))
        val _foreignKeysRoutePreferences: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRoutePreferences: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRoutePreferences: TableInfo = TableInfo("route_preferences", _columnsRoutePreferences, _foreignKeysRoutePreferences, _indicesRoutePreferences)
        val _existingRoutePreferences: TableInfo = TableInfo.read(db, "route_preferences")
        // equals compares the table name, its columns and its foreign keys. A column added by
        // hand, a changed type, a changed NOT NULL flag or a different default text all fail here.
        if (!_infoRoutePreferences.equals(_existingRoutePreferences)) {
          // The message joins the table name and entity class with the expected and found
          // TableInfo text on separate lines, which is what Room reports when validation fails.
          return RoomOpenHelper.ValidationResult(false, """
              |route_preferences(com.ixnonia.android.rider.room.entities.RoutePreference).
              | Expected:
              |""".trimMargin() + _infoRoutePreferences + """
              |
              | Found:
              |""".trimMargin() + _existingRoutePreferences)
        }
        val _columnsFavoritedStops: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        // raw_stop_id, route_id and cluster_id are nullable integers (notNull false), matching the
        // columns declared without NOT NULL in the CREATE statement.
        _columnsFavoritedStops.put("raw_stop_id", TableInfo.Column("raw_stop_id", "INTEGER", false, 0, null,
            1))
        _columnsFavoritedStops.put("stop_name", TableInfo.Column("stop_name", "TEXT", true, 0, null, 1))
        _columnsFavoritedStops.put("favorited_time_ms", TableInfo.Column("favorited_time_ms", "INTEGER",
            true, 0, null, 1))
        _columnsFavoritedStops.put("route_id", TableInfo.Column("route_id", "INTEGER", false, 0, null, 1))
        _columnsFavoritedStops.put("cluster_id", TableInfo.Column("cluster_id", "INTEGER", false, 0, null, 1))
        _columnsFavoritedStops.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        val _foreignKeysFavoritedStops: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFavoritedStops: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFavoritedStops: TableInfo = TableInfo("favorited_stops", _columnsFavoritedStops,
            _foreignKeysFavoritedStops, _indicesFavoritedStops)
        val _existingFavoritedStops: TableInfo = TableInfo.read(db, "favorited_stops")
        if (!_infoFavoritedStops.equals(_existingFavoritedStops)) {
          return RoomOpenHelper.ValidationResult(false, """
              |favorited_stops(com.ixnonia.android.rider.room.entities.FavoritedStop).
              | Expected:
              |""".trimMargin() + _infoFavoritedStops + """
              |
              | Found:
              |""".trimMargin() + _existingFavoritedStops)
        }
        val _columnsBookedOnDemandRides: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsBookedOnDemandRides.put("ride_id", TableInfo.Column("ride_id", "TEXT", true, 1, null, 1))
        _columnsBookedOnDemandRides.put("agency_name", TableInfo.Column("agency_name", "TEXT", true, 0, null,
            1))
        _columnsBookedOnDemandRides.put("pickup_time", TableInfo.Column("pickup_time", "TEXT", false, 0,
            null, 1))
        // The default "0" must match the DEFAULT 0 that createAllTables gives is_hidden; changing
        // one without the other fails validation for this table.
        _columnsBookedOnDemandRides.put("is_hidden", TableInfo.Column("is_hidden", "INTEGER", true, 0, "0",
            1))
        val _foreignKeysBookedOnDemandRides: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBookedOnDemandRides: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBookedOnDemandRides: TableInfo = TableInfo("booked_ondemand_rides",
            _columnsBookedOnDemandRides, _foreignKeysBookedOnDemandRides,
            _indicesBookedOnDemandRides)
        val _existingBookedOnDemandRides: TableInfo = TableInfo.read(db, "booked_ondemand_rides")
        if (!_infoBookedOnDemandRides.equals(_existingBookedOnDemandRides)) {
          return RoomOpenHelper.ValidationResult(false, """
              |booked_ondemand_rides(com.ixnonia.android.rider.room.entities.BookedOnDemandRide).
              | Expected:
              |""".trimMargin() + _infoBookedOnDemandRides + """
              |
              | Found:
              |""".trimMargin() + _existingBookedOnDemandRides)
        }
        val _columnsRecentAutocompletePlaces: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsRecentAutocompletePlaces.put("place_id", TableInfo.Column("place_id", "TEXT", true, 1, null,
            1))
        _columnsRecentAutocompletePlaces.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsRecentAutocompletePlaces.put("address", TableInfo.Column("address", "TEXT", false, 0, null,
            1))
        // Latitude and longitude are nullable REAL here, whereas the same names in
        // agency_preferences are NOT NULL with default 0.0.
        _columnsRecentAutocompletePlaces.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null,
            1))
        _columnsRecentAutocompletePlaces.put("longitude", TableInfo.Column("longitude", "REAL", false, 0,
            null, 1))
        _columnsRecentAutocompletePlaces.put("country", TableInfo.Column("country", "TEXT", false, 0, null, 1))
        _columnsRecentAutocompletePlaces.put("time_added", TableInfo.Column("time_added", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysRecentAutocompletePlaces: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRecentAutocompletePlaces: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRecentAutocompletePlaces: TableInfo = TableInfo("recent_autocomplete_places",
            _columnsRecentAutocompletePlaces, _foreignKeysRecentAutocompletePlaces,
            _indicesRecentAutocompletePlaces)
        val _existingRecentAutocompletePlaces: TableInfo = TableInfo.read(db, "recent_autocomplete_places")
        if (!_infoRecentAutocompletePlaces.equals(_existingRecentAutocompletePlaces)) {
          return RoomOpenHelper.ValidationResult(false, """
              |recent_autocomplete_places(com.ixnonia.android.rider.room.entities.RecentSearchPlace).
              | Expected:
              |""".trimMargin() + _infoRecentAutocompletePlaces + """
              |
              | Found:
              |""".trimMargin() + _existingRecentAutocompletePlaces)
        }
        val _columnsRecentAutocompleteAgencyAddresses: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(4)
        _columnsRecentAutocompleteAgencyAddresses.put("address_id", TableInfo.Column("address_id", "TEXT",
            true, 1, null, 1))
        // Key positions 1, 2 and 3 follow the order in PRIMARY KEY(address_id, agency_name,
        // service_id), while time_added stays at 0. Reordering that clause changes the positions
        // that TableInfo.read finds and fails validation.
        _columnsRecentAutocompleteAgencyAddresses.put("agency_name", TableInfo.Column("agency_name", "TEXT",
            true, 2, null, 1))
        _columnsRecentAutocompleteAgencyAddresses.put("service_id", TableInfo.Column("service_id", "TEXT",
            true, 3, null, 1))
        _columnsRecentAutocompleteAgencyAddresses.put("time_added", TableInfo.Column("time_added", "INTEGER",
            true, 0, null, 1))
        val _foreignKeysRecentAutocompleteAgencyAddresses: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesRecentAutocompleteAgencyAddresses: HashSet<TableInfo.Index> =
            HashSet<TableInfo.Index>(0)
        val _infoRecentAutocompleteAgencyAddresses: TableInfo = TableInfo("recent_autocomplete_agency_addresses",
            _columnsRecentAutocompleteAgencyAddresses,
            _foreignKeysRecentAutocompleteAgencyAddresses,
            _indicesRecentAutocompleteAgencyAddresses)
        val _existingRecentAutocompleteAgencyAddresses: TableInfo =
            TableInfo.read(db, "recent_autocomplete_agency_addresses")
        if (!_infoRecentAutocompleteAgencyAddresses.equals(_existingRecentAutocompleteAgencyAddresses)) {
          return RoomOpenHelper.ValidationResult(false, """
              |recent_autocomplete_agency_addresses(com.ixnonia.android.rider.room.entities.RecentSearchAgencyAddress).
              | Expected:
              |""".trimMargin() + _infoRecentAutocompleteAgencyAddresses + """
              |
              | Found:
              |""".trimMargin() + _existingRecentAutocompleteAgencyAddresses)
        }
        // Nine columns, all NOT NULL, with uuid as the only key. None of them has a default, so
        // every insert must supply a value for each one.
        val _columnsAnnouncements: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsAnnouncements.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, 1))
        _columnsAnnouncements.put("agencyName", TableInfo.Column("agencyName", "TEXT", true, 0, null, 1))
        _columnsAnnouncements.put("agencyLongName", TableInfo.Column("agencyLongName", "TEXT", true, 0, null,
            1))
        _columnsAnnouncements.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsAnnouncements.put("header", TableInfo.Column("header", "TEXT", true, 0, null, 1))
        _columnsAnnouncements.put("startAt", TableInfo.Column("startAt", "INTEGER", true, 0, null, 1))
        _columnsAnnouncements.put("endAt", TableInfo.Column("endAt", "INTEGER", true, 0, null, 1))
        _columnsAnnouncements.put("urgent", TableInfo.Column("urgent", "INTEGER", true, 0, null, 1))
        _columnsAnnouncements.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null, 1))
        val _foreignKeysAnnouncements: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAnnouncements: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAnnouncements: TableInfo = TableInfo("announcements", _columnsAnnouncements,
            _foreignKeysAnnouncements, _indicesAnnouncements)
        val _existingAnnouncements: TableInfo = TableInfo.read(db, "announcements")
        if (!_infoAnnouncements.equals(_existingAnnouncements)) {
          return RoomOpenHelper.ValidationResult(false, """
              |announcements(com.ixnonia.android.rider.room.entities.Announcement).
              | Expected:
              |""".trimMargin() + _infoAnnouncements + """
              |
              | Found:
              |""".trimMargin() + _existingAnnouncements)
        }
        val _columnsAgencyPreferences: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        // id has the default "0" but key position 0; the key is agencyName at position 1, as in
        // the DDL.
        _columnsAgencyPreferences.put("id", TableInfo.Column("id", "INTEGER", true, 0, "0", 1))
        _columnsAgencyPreferences.put("agencyName", TableInfo.Column("agencyName", "TEXT", true, 1, null, 1))
        _columnsAgencyPreferences.put("agencyLongName", TableInfo.Column("agencyLongName", "TEXT", true, 0, null, 1))
        _columnsAgencyPreferences.put("isVisible", TableInfo.Column("isVisible", "INTEGER", true, 0, null,
            1))
        _columnsAgencyPreferences.put("showAlerts", TableInfo.Column("showAlerts", "TEXT", true, 0, null,
            1))
        // isPublic defaults to "1", and latitude and longitude below default to "0.0". Each string
        // must equal the DEFAULT text in the CREATE statement.
        _columnsAgencyPreferences.put("isPublic", TableInfo.Column("isPublic", "INTEGER", true, 0, "1", 1))
        _columnsAgencyPreferences.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, "0.0", 1))
        _columnsAgencyPreferences.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, "0.0", 1))
        _columnsAgencyPreferences.put("bounds", TableInfo.Column("bounds", "TEXT", false, 0, null, 1))
        _columnsAgencyPreferences.put("products", TableInfo.Column("products", "TEXT", false, 0, null, 1))
        _columnsAgencyPreferences.put("realtimeAgencyId", TableInfo.Column("realtimeAgencyId", "INTEGER",
            false, 0, null, 1))
        val _foreignKeysAgencyPreferences: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAgencyPreferences: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAgencyPreferences: TableInfo = TableInfo("agency_preferences", _columnsAgencyPreferences,
            _foreignKeysAgencyPreferences, _indicesAgencyPreferences)
        val _existingAgencyPreferences: TableInfo = TableInfo.read(db, "agency_preferences")
        if (!_infoAgencyPreferences.equals(_existingAgencyPreferences)) {
          return RoomOpenHelper.ValidationResult(false, """
              |agency_preferences(com.ixnonia.android.rider.room.entities.AgencyPreference).
              | Expected:
              |""".trimMargin() + _infoAgencyPreferences + """
              |
              | Found:
              |""".trimMargin() + _existingAgencyPreferences)
        }
        // Reached only when all seven tables matched their expected TableInfo.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "5ea2125166a76152f51b31b062e81d67", "5ea2125166a76152f51b31b062e81d67")
    // The configuration carries the app context, the file name from config and the RoomOpenHelper
    // as callback. That callback routes SQLite's create, upgrade and open events to the delegate
    // above.
    val _configuration: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback)
    return config.sqliteOpenHelperFactory.create(_configuration)
  }

  /**
   * Lists the tables whose writes the tracker watches; a table left out of this list would not
   * refresh observed queries on change. Both maps are empty because no table is a full-text table
   * and no view is declared.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "route_preferences",
        "favorited_stops", "booked_ondemand_rides", "recent_autocomplete_places",
        "recent_autocomplete_agency_addresses", "announcements", "agency_preferences")
  }

  /**
   * Empties every table in one transaction, then checkpoints and compacts the file.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls every delete back, so the seven tables are cleared together or not at all.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `route_preferences`")
      _db.execSQL("DELETE FROM `favorited_stops`")
      _db.execSQL("DELETE FROM `booked_ondemand_rides`")
      _db.execSQL("DELETE FROM `recent_autocomplete_places`")
      _db.execSQL("DELETE FROM `recent_autocomplete_agency_addresses`")
      _db.execSQL("DELETE FROM `announcements`")
      _db.execSQL("DELETE FROM `agency_preferences`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full WAL checkpoint moves logged changes into the main file before VACUUM. The cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room checks that
   * each listed converter was supplied when the database was built.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> =
        HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(RoutePreferencesDao::class.java, RoutePreferencesDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(FavoritedStopsDao::class.java, FavoritedStopsDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(BookedOnDemandRidesDao::class.java,
        BookedOnDemandRidesDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(RecentSearchPlacesDao::class.java, RecentSearchPlacesDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(RecentSearchAgencyAddressesDao::class.java,
        RecentSearchAgencyAddressesDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(AnnouncementsDao::class.java, AnnouncementDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(AgencyPreferencesDao::class.java, AgencyPreferencesDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because none of the migrations below takes an AutoMigrationSpec.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _requiredAutoMigrationSpecs: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _requiredAutoMigrationSpecs
  }

  /**
   * The autoMigrationSpecs argument is not read. The four migrations each cover one step from
   * version 7 to 11, and Room chains them: a file at version 8 runs Migration8To9, Migration9To10
   * and Migration10To11 in that order.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(Migration7To8())
    _autoMigrations.add(Migration8To9())
    _autoMigrations.add(Migration9To10())
    _autoMigrations.add(Migration10To11())
    return _autoMigrations
  }

  /**
   * Each getter reads its Lazy, which builds the DAO on the first call and returns the same object
   * afterwards.
   */
  public override fun getRoutePreferencesDao(): RoutePreferencesDao = routePreferencesDao.value

  public override fun getFavoritedStopsDao(): FavoritedStopsDao = favoritedStopsDao.value

  public override fun getBookedOnDemandRidesDao(): BookedOnDemandRidesDao =
      bookedOnDemandRidesDao.value

  public override fun getRecentSearchPlacesDao(): RecentSearchPlacesDao =
      recentSearchPlacesDao.value

  public override fun getRecentSearchAgencyAddressesDao(): RecentSearchAgencyAddressesDao =
      recentSearchAgencyAddressesDao.value

  public override fun getAnnouncementsDao(): AnnouncementsDao = announcementsDao.value

  public override fun getAgencyPreferencesDao(): AgencyPreferencesDao = agencyPreferencesDao.value
}
