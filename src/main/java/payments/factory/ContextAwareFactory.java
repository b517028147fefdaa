package payments.factory;

import b7.r_2;
import dagger.internal.Factory;

import j6.StripeClient;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ContextAwareFactory implements Factory {
    public final Provider<r_2> repositoryProvider;
    public final Provider<StripeClient> apiProvider;
    public final Provider<CoroutineContext> contextProvider;

    public ContextAwareFactory(dagger.internal.Provider repositoryProvider, dagger.internal.Provider apiProvider,
            dagger.internal.Provider contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The API client goes in unresolved, as its provider. The repository and context are
        // resolved on each get(), so every call yields a new view model.
        return new ContextAwareViewModel(
                repositoryProvider.get(),
                apiProvider,
                contextProvider.get());
    }
}
