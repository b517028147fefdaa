/*
 * Dagger module that builds the one Room database and hands out its DAOs. The database is
 * @Singleton, so every DAO provider below reads from that single instance. The DAO bindings
 * themselves are unscoped and call the database getter on each injection.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

import com.ixnonia.android.rider.room.MicrotransitDatabase;
import com.ixnonia.android.rider.room.RoomMigrations;
import com.ixnonia.android.rider.room.callbacks.RecentAgencyAddressesSizeLimitCallback;
import com.ixnonia.android.rider.room.callbacks.RecentPlacesCleanupCallback;
import com.ixnonia.android.rider.room.dao.AgencyPreferencesDao;
import com.ixnonia.android.rider.room.dao.AnnouncementsDao;
import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDao;
import com.ixnonia.android.rider.room.dao.FavoritedStopsDao;
import com.ixnonia.android.rider.room.dao.RecentSearchAgencyAddressesDao;
import com.ixnonia.android.rider.room.dao.RecentSearchPlacesDao;
import com.ixnonia.android.rider.room.dao.RoutePreferencesDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the Room database and its DAOs. Room finds the hand-written MicrotransitDatabase_Impl
 * by name; the migrations from 7 on come from its auto-migrations.
 */
@Module
public class DatabaseModule {
  /**
   * Room opens a file of this name in the app's database directory; changing the name would open a
   * new, empty database instead of the existing one.
   */
  static final String DATABASE_NAME = "microtransit.db";

  @Singleton
  @Provides
  public MicrotransitDatabase provideMicrotransitDatabase(Context context,
                                                         RoomMigrations migrations,
                                                         RecentPlacesCleanupCallback recentPlacesCleanupCallback,
                                                         RecentAgencyAddressesSizeLimitCallback recentAgencyAddressesSizeLimitCallback) {
    // Room opens the file on first access, not at build(). If there is no migration path from the
    // installed version, opening then fails, since no destructive fallback is set on this builder.
    // Both callbacks are registered, so each receives Room's create and open events.
    return Room.databaseBuilder(context, MicrotransitDatabase.class, DATABASE_NAME)
        .addMigrations(migrations.getMigrations())
        .addCallback(recentPlacesCleanupCallback)
        .addCallback(recentAgencyAddressesSizeLimitCallback)
        .build();
  }

  @Provides
  public AgencyPreferencesDao provideAgencyPreferencesDao(MicrotransitDatabase database) {
    // Each DAO provider takes the singleton database, so a new injection never opens a second
    // database.
    return database.getAgencyPreferencesDao();
  }

  @Provides
  public BookedOnDemandRidesDao provideBookedOnDemandRidesDao(MicrotransitDatabase database) {
    return database.getBookedOnDemandRidesDao();
  }

  @Provides
  public FavoritedStopsDao provideFavoritedStopsDao(MicrotransitDatabase database) {
    return database.getFavoritedStopsDao();
  }

  @Provides
  public RecentSearchAgencyAddressesDao provideRecentAgencyAddressesDao(MicrotransitDatabase database) {
    return database.getRecentSearchAgencyAddressesDao();
  }

  @Provides
  public RecentSearchPlacesDao provideRecentPlacesDao(MicrotransitDatabase database) {
    return database.getRecentSearchPlacesDao();
  }

  @Provides
  public AnnouncementsDao provideAnnouncementsDao(MicrotransitDatabase database) {
    return database.getAnnouncementsDao();
  }

  @Provides
  public RoutePreferencesDao provideRoutePreferencesDao(MicrotransitDatabase database) {
    return database.getRoutePreferencesDao();
  }
}
