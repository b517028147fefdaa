/*
 * Builds the MicrotransitDatabase binding from four inputs: a Context, the RoomMigrations, a
 * RecentPlacesCleanupCallback and a RecentAgencyAddressesSizeLimitCallback. get() resolves each
 * provider once per call and passes the values, with DatabaseModule, to provideDatabase.
 * provideDatabase forwards them to provideMicrotransitDatabase and rejects a null result. This
 * class keeps no database of its own, so any sharing of one instance must come from the module or
 * from whatever wraps this factory.
 */
package app.di;

import android.content.Context;

import com.ixnonia.android.rider.room.MicrotransitDatabase;
import com.ixnonia.android.rider.room.RoomMigrations;
import com.ixnonia.android.rider.room.callbacks.RecentAgencyAddressesSizeLimitCallback;
import com.ixnonia.android.rider.room.callbacks.RecentPlacesCleanupCallback;

import javax.inject.Provider;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class AppDatabaseFactory implements DaggerFactory {
    private final DatabaseModule module;

    private final Provider<Context> contextProvider;

    private final Provider<RoomMigrations> migrationsProvider;

    private final Provider<RecentPlacesCleanupCallback> callbackProvider;

    /**
     * Supplies the RecentAgencyAddressesSizeLimitCallback, which the module receives last, after
     * the cleanup callback.
     */
    private final Provider<RecentAgencyAddressesSizeLimitCallback> typeConverterProvider;

    public AppDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider,
                              Provider<RoomMigrations> migrationsProvider,
                              Provider<RecentPlacesCleanupCallback> callbackProvider,
                              Provider<RecentAgencyAddressesSizeLimitCallback> typeConverterProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.migrationsProvider = migrationsProvider;
        this.callbackProvider = callbackProvider;
        this.typeConverterProvider = typeConverterProvider;
    }

    public static AppDatabaseFactory create(DatabaseModule module,
                                            Provider<Context> contextProvider,
                                            Provider<RoomMigrations> migrationsProvider,
                                            Provider<RecentPlacesCleanupCallback> callbackProvider,
                                            Provider<RecentAgencyAddressesSizeLimitCallback> typeConverterProvider) {
        return new AppDatabaseFactory(module, contextProvider, migrationsProvider, callbackProvider, typeConverterProvider);
    }

    public static MicrotransitDatabase provideDatabase(DatabaseModule instance, Context context,
                                                       RoomMigrations migrations,
                                                       RecentPlacesCleanupCallback recentPlacesCleanupCallback,
                                                       RecentAgencyAddressesSizeLimitCallback recentAgencyAddressesSizeLimitCallback) {
        MicrotransitDatabase database = instance.provideMicrotransitDatabase(context, migrations, recentPlacesCleanupCallback, recentAgencyAddressesSizeLimitCallback);
        // A null database from the module raises an exception here instead of reaching injected
        // callers.
        Preconditions.checkNotNullFromProvides(database);
        return database;
    }

    @Override
    public MicrotransitDatabase get() {
        // Java evaluates arguments left to right, so the context is resolved first and the
        // size-limit callback last. If any provider throws, no database is built.
        return provideDatabase(module, contextProvider.get(), migrationsProvider.get(), callbackProvider.get(), typeConverterProvider.get());
    }
}
