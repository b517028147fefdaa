/*
 * Supplies a Places PlacesClient. get() obtains a Context from contextProvider, and
 * providePlacesClient passes it to AppModule.providePlacesClient, throwing if the result is null.
 * The factory holds only the module and the provider, so the client's lifetime and reuse are
 * decided by the module method or by the component's scoping.
 */
package app.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import javax.inject.Provider;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class PlacesClientFactory implements DaggerFactory {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public PlacesClientFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PlacesClientFactory create(AppModule module,
                                             Provider<Context> contextProvider) {
        return new PlacesClientFactory(module, contextProvider);
    }

    public static PlacesClient providePlacesClient(AppModule instance, Context context) {
        PlacesClient client = instance.providePlacesClient(context);
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }

    @Override
    public PlacesClient get() {
        return providePlacesClient(module, contextProvider.get());
    }
}
