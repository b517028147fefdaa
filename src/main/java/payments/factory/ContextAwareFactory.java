/*
 * Builds a new RealElementsSessionRepository on each get() from three providers. The
 * StripeRepository and CoroutineContext are resolved at once, while the PaymentConfiguration
 * provider is passed through unresolved.
 */
package payments.factory;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.networking.StripeRepository;
import com.stripe.android.paymentsheet.repositories.RealElementsSessionRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ContextAwareFactory implements Factory {
    public final Provider<StripeRepository> repositoryProvider;
    public final Provider<PaymentConfiguration> apiProvider;
    public final Provider<CoroutineContext> contextProvider;

    public ContextAwareFactory(dagger.internal.Provider repositoryProvider, dagger.internal.Provider apiProvider,
            dagger.internal.Provider contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Passing apiProvider itself rather than apiProvider.get() means this factory never reads
        // the PaymentConfiguration; the repository decides when to resolve it.
        return new RealElementsSessionRepository(
                repositoryProvider.get(),
                apiProvider,
                contextProvider.get());
    }
}
