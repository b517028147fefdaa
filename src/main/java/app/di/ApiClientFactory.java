/*
 * Supplies the primary StripeClient. get() takes a Context from contextProvider and passes it to
 * provideApiClient, which calls AppModule.provideStripeClient and throws on a null result. The
 * factory keeps no client of its own, so every get() goes back to the module.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import api.StripeClient;
import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class ApiClientFactory implements DaggerFactory {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public ApiClientFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ApiClientFactory create(AppModule module,
                                          Provider<Context> contextProvider) {
        return new ApiClientFactory(module, contextProvider);
    }

    public static StripeClient provideApiClient(AppModule instance, Context context) {
        StripeClient client = instance.provideStripeClient(context);
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }

    @Override
    public StripeClient get() {
        return provideApiClient(module, contextProvider.get());
    }
}
