package payments.factory;

import b7.p_2;
import b7.r_2;
import dagger.internal.Factory;

import j6.StripeClient;

import q6.CustomerState;

import j7.UiTheme;

import java.util.Set;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Factory for creating PaymentViewModel instances with injected dependencies.
 */
public final class ViewModelFactory implements Factory {
    public final Provider<r_2> repositoryProvider;
    public final Provider<StripeClient> apiProvider;
    public final Provider<CustomerState> sessionProvider;
    public final Provider<UiTheme> storeProvider;
    public final Provider<CoroutineContext> contextProvider;
    public final Provider<Set<String>> keysProvider;

    public ViewModelFactory(
            p_2 repositoryProvider,
            dagger.internal.Provider apiProvider,
            dagger.internal.Provider sessionProvider,
            j7.f_2 storeProvider,
            dagger.internal.Provider contextProvider,
            dagger.internal.Provider keysProvider) {
        // The double cast through Provider<?> is unchecked. A wrongly typed provider fails only
        // when its get() result is used.
        this.repositoryProvider = (Provider<r_2>) (Provider<?>) repositoryProvider;
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.storeProvider = (Provider<UiTheme>) (Provider<?>) storeProvider;
        this.contextProvider = contextProvider;
        this.keysProvider = keysProvider;
    }

    @Override
    public final Object get() {
        // apiProvider is passed as the provider itself, not a resolved client. Every other
        // dependency is resolved afresh on each get(), and each call builds a new view model.
        return new PaymentViewModel(
                repositoryProvider.get(),
                apiProvider,
                sessionProvider.get(),
                storeProvider.get(),
                contextProvider.get(),
                keysProvider.get());
    }
}
