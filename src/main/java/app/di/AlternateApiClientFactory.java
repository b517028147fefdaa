/*
 * Supplies the alternate StripeClient. get() fetches a Context from contextProvider and hands it
 * to provideAlternateApiClient, which calls AppModule.provideAlternateStripeClient and rejects
 * null. ApiClientFactory calls provideStripeClient, while this factory routes to the module's
 * alternate method. No client is kept here, so each get() calls the module again.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import api.StripeClient;
import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class AlternateApiClientFactory implements DaggerFactory {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AlternateApiClientFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AlternateApiClientFactory create(AppModule module,
                                                   Provider<Context> contextProvider) {
        return new AlternateApiClientFactory(module, contextProvider);
    }

    public static StripeClient provideAlternateApiClient(AppModule instance,
                                                         Context context) {
        StripeClient client = instance.provideAlternateStripeClient(context);
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }

    @Override
    public StripeClient get() {
        return provideAlternateApiClient(module, contextProvider.get());
    }
}
