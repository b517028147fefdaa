/*
 * Despite its name, builds a CustomerApiRepository rather than a view model. Each get() resolves
 * the StripeRepository, Logger, ErrorReporter, CoroutineContext and string set from their
 * providers, and passes the PaymentConfiguration provider unresolved. Every call therefore yields
 * a new repository with freshly fetched dependencies.
 */
package payments.factory;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.core.Logger;
import com.stripe.android.networking.StripeApiRepository_Factory;
import com.stripe.android.networking.StripeRepository;
import com.stripe.android.payments.core.analytics.ErrorReporter;
import com.stripe.android.payments.core.analytics.RealErrorReporter_Factory;
import com.stripe.android.paymentsheet.repositories.CustomerApiRepository;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Factory for creating CustomerApiRepository instances with injected dependencies.
 */
public final class ViewModelFactory implements Factory {
    public final Provider<StripeRepository> repositoryProvider;
    public final Provider<PaymentConfiguration> apiProvider;
    public final Provider<Logger> sessionProvider;
    public final Provider<ErrorReporter> storeProvider;
    public final Provider<CoroutineContext> contextProvider;
    public final Provider<Set<String>> keysProvider;

    public ViewModelFactory(
            StripeApiRepository_Factory repositoryProvider,
            dagger.internal.Provider apiProvider,
            dagger.internal.Provider sessionProvider,
            RealErrorReporter_Factory storeProvider,
            dagger.internal.Provider contextProvider,
            dagger.internal.Provider keysProvider) {
        // The casts through Provider<?> let the generated factory types be stored as typed
        // Provider fields. The element type is not checked at this point, so a mismatch would only
        // surface as a ClassCastException when get() uses the value.
        this.repositoryProvider = (Provider<StripeRepository>) (Provider<?>) repositoryProvider;
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.storeProvider = (Provider<ErrorReporter>) (Provider<?>) storeProvider;
        this.contextProvider = contextProvider;
        this.keysProvider = keysProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the CustomerApiRepository constructor. apiProvider is handed
        // over as a provider, so the configuration is not read while this repository is built.
        return new CustomerApiRepository(
                repositoryProvider.get(),
                apiProvider,
                sessionProvider.get(),
                storeProvider.get(),
                contextProvider.get(),
                keysProvider.get());
    }
}
