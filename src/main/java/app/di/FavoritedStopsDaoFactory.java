/*
 * Provides FavoritedStopsDao for injection by pairing DatabaseModule with a MicrotransitDatabase
 * provider. On each get() the database is resolved first. provideFavoritedStopsDao then asks the
 * module for the DAO built on it and throws if the module hands back null. The factory stores only
 * the module and the provider, never a database.
 */
package app.di;

import com.ixnonia.android.rider.room.MicrotransitDatabase;
import com.ixnonia.android.rider.room.dao.FavoritedStopsDao;

import javax.inject.Provider;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class FavoritedStopsDaoFactory implements DaggerFactory {
    private final DatabaseModule module;

    private final Provider<MicrotransitDatabase> databaseProvider;

    public FavoritedStopsDaoFactory(DatabaseModule module,
                                    Provider<MicrotransitDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static FavoritedStopsDaoFactory create(DatabaseModule module,
                                                  Provider<MicrotransitDatabase> databaseProvider) {
        return new FavoritedStopsDaoFactory(module, databaseProvider);
    }

    public static FavoritedStopsDao provideFavoritedStopsDao(DatabaseModule instance,
                                                             MicrotransitDatabase database) {
        FavoritedStopsDao dao = instance.provideFavoritedStopsDao(database);
        // Null check: a missing DAO stops injection with an exception here.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public FavoritedStopsDao get() {
        return provideFavoritedStopsDao(module, databaseProvider.get());
    }
}
