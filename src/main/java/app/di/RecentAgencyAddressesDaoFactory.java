/*
 * Provides RecentSearchAgencyAddressesDao instances for injection. get() resolves the
 * MicrotransitDatabase from databaseProvider and passes it, with DatabaseModule, to
 * provideRecentAgencyAddressesDao. That method calls the module's method of the same name and
 * throws if the DAO is null. The static method also lets callers that already hold a database skip
 * the provider.
 */
package app.di;

import com.ixnonia.android.rider.room.MicrotransitDatabase;
import com.ixnonia.android.rider.room.dao.RecentSearchAgencyAddressesDao;

import javax.inject.Provider;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class RecentAgencyAddressesDaoFactory implements DaggerFactory {
    private final DatabaseModule module;

    private final Provider<MicrotransitDatabase> databaseProvider;

    public RecentAgencyAddressesDaoFactory(DatabaseModule module,
                                           Provider<MicrotransitDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static RecentAgencyAddressesDaoFactory create(DatabaseModule module,
                                                         Provider<MicrotransitDatabase> databaseProvider) {
        return new RecentAgencyAddressesDaoFactory(module, databaseProvider);
    }

    public static RecentSearchAgencyAddressesDao provideRecentAgencyAddressesDao(
            DatabaseModule instance, MicrotransitDatabase database) {
        RecentSearchAgencyAddressesDao dao = instance.provideRecentAgencyAddressesDao(database);
        // Fails fast on null so no injected class receives a missing DAO.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public RecentSearchAgencyAddressesDao get() {
        return provideRecentAgencyAddressesDao(module, databaseProvider.get());
    }
}
