/*
 * Supplies the AgencyPreferencesDao. get() resolves the MicrotransitDatabase through
 * databaseProvider. provideAgencyPreferencesDao then asks DatabaseModule to produce the DAO from
 * that database and rejects null. Code that already holds the module and database can call the
 * static provide method directly, while create wires both into a factory instance.
 */
package app.di;

import com.ixnonia.android.rider.room.MicrotransitDatabase;
import com.ixnonia.android.rider.room.dao.AgencyPreferencesDao;

import javax.inject.Provider;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class AgencyPreferencesDaoFactory implements DaggerFactory {
    private final DatabaseModule module;

    private final Provider<MicrotransitDatabase> databaseProvider;

    public AgencyPreferencesDaoFactory(DatabaseModule module,
                                       Provider<MicrotransitDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static AgencyPreferencesDaoFactory create(DatabaseModule module,
                                                     Provider<MicrotransitDatabase> databaseProvider) {
        return new AgencyPreferencesDaoFactory(module, databaseProvider);
    }

    public static AgencyPreferencesDao provideAgencyPreferencesDao(DatabaseModule instance,
                                                                   MicrotransitDatabase database) {
        AgencyPreferencesDao dao = instance.provideAgencyPreferencesDao(database);
        // A null DAO from the module ends injection with an exception here.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public AgencyPreferencesDao get() {
        return provideAgencyPreferencesDao(module, databaseProvider.get());
    }
}
