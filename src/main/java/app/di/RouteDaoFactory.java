/*
 * Supplies an AnnouncementsDao. get() resolves the MicrotransitDatabase, and provideDao hands it
 * to DatabaseModule.provideAnnouncementsDao, throwing if null comes back. Nothing is cached, so
 * every get() repeats the database lookup and the module call.
 */
package app.di;

import com.ixnonia.android.rider.room.MicrotransitDatabase;
import com.ixnonia.android.rider.room.dao.AnnouncementsDao;

import javax.inject.Provider;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class RouteDaoFactory implements DaggerFactory {
    private final DatabaseModule module;

    private final Provider<MicrotransitDatabase> databaseProvider;

    public RouteDaoFactory(DatabaseModule module,
                           Provider<MicrotransitDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static RouteDaoFactory create(DatabaseModule module,
                                         Provider<MicrotransitDatabase> databaseProvider) {
        return new RouteDaoFactory(module, databaseProvider);
    }

    public static AnnouncementsDao provideDao(DatabaseModule instance,
                                              MicrotransitDatabase database) {
        AnnouncementsDao dao = instance.provideAnnouncementsDao(database);
        // Fails fast so injection never passes on a null AnnouncementsDao.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public AnnouncementsDao get() {
        return provideDao(module, databaseProvider.get());
    }
}
