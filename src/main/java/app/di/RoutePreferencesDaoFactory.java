/*
 * Supplies the RoutePreferencesDao. On each get(), the MicrotransitDatabase is taken from
 * databaseProvider, and provideRoutePreferencesDao asks DatabaseModule to build the DAO on it,
 * rejecting null. Callers that already hold the module and a database can skip the provider by
 * calling the static method.
 */
package app.di;

import com.ixnonia.android.rider.room.MicrotransitDatabase;
import com.ixnonia.android.rider.room.dao.RoutePreferencesDao;

import javax.inject.Provider;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class RoutePreferencesDaoFactory implements DaggerFactory {
    private final DatabaseModule module;

    private final Provider<MicrotransitDatabase> databaseProvider;

    public RoutePreferencesDaoFactory(DatabaseModule module,
                                      Provider<MicrotransitDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static RoutePreferencesDaoFactory create(DatabaseModule module,
                                                    Provider<MicrotransitDatabase> databaseProvider) {
        return new RoutePreferencesDaoFactory(module, databaseProvider);
    }

    public static RoutePreferencesDao provideRoutePreferencesDao(DatabaseModule instance,
                                                                 MicrotransitDatabase database) {
        RoutePreferencesDao dao = instance.provideRoutePreferencesDao(database);
        // Throws on a null DAO so the failure shows at injection time.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public RoutePreferencesDao get() {
        return provideRoutePreferencesDao(module, databaseProvider.get());
    }
}
