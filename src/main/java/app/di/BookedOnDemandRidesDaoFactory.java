/*
 * Supplies the BookedOnDemandRidesDao. Each get() first resolves the MicrotransitDatabase from
 * databaseProvider, then provideBookedOnDemandRidesDao asks DatabaseModule to build the DAO on
 * that database and throws if it returns null. Because the database is fetched per call, this
 * factory holds no database reference itself, and callers that already have one can use the static
 * method directly.
 */
package app.di;

import com.ixnonia.android.rider.room.MicrotransitDatabase;
import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDao;

import javax.inject.Provider;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class BookedOnDemandRidesDaoFactory implements DaggerFactory {
    private final DatabaseModule module;

    private final Provider<MicrotransitDatabase> databaseProvider;

    public BookedOnDemandRidesDaoFactory(DatabaseModule module,
                                         Provider<MicrotransitDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static BookedOnDemandRidesDaoFactory create(DatabaseModule module,
                                                       Provider<MicrotransitDatabase> databaseProvider) {
        return new BookedOnDemandRidesDaoFactory(module, databaseProvider);
    }

    public static BookedOnDemandRidesDao provideBookedOnDemandRidesDao(DatabaseModule instance,
                                                                       MicrotransitDatabase database) {
        BookedOnDemandRidesDao dao = instance.provideBookedOnDemandRidesDao(database);
        // Fails fast so no injected class receives a null DAO.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public BookedOnDemandRidesDao get() {
        return provideBookedOnDemandRidesDao(module, databaseProvider.get());
    }
}
