/*
 * Supplies the RecentSearchPlacesDao. Every get() resolves the MicrotransitDatabase through
 * databaseProvider and hands it to provideRecentPlacesDao, which asks
 * DatabaseModule.provideRecentPlacesDao for the DAO and throws on null. No DAO or database is
 * cached, so each call repeats both steps unless something wrapping this factory stores the
 * result.
 */
package app.di;

import com.ixnonia.android.rider.room.MicrotransitDatabase;
import com.ixnonia.android.rider.room.dao.RecentSearchPlacesDao;

import javax.inject.Provider;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class RecentPlacesDaoFactory implements DaggerFactory {
    private final DatabaseModule module;

    private final Provider<MicrotransitDatabase> databaseProvider;

    public RecentPlacesDaoFactory(DatabaseModule module,
                                  Provider<MicrotransitDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static RecentPlacesDaoFactory create(DatabaseModule module,
                                                Provider<MicrotransitDatabase> databaseProvider) {
        return new RecentPlacesDaoFactory(module, databaseProvider);
    }

    public static RecentSearchPlacesDao provideRecentPlacesDao(DatabaseModule instance,
                                                               MicrotransitDatabase database) {
        RecentSearchPlacesDao dao = instance.provideRecentPlacesDao(database);
        // A null DAO raises an exception here rather than surfacing later in a caller.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public RecentSearchPlacesDao get() {
        return provideRecentPlacesDao(module, databaseProvider.get());
    }
}
