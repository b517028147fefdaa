package app.paymentsheet.inject;

import di.DaggerFactory;

import javax.inject.Provider;

import com.stripe.android.link.LinkConfigurationCoordinator;
import com.stripe.android.paymentsheet.state.DefaultLinkAccountStatusProvider;

/**
 * Each get() resolves the repository again and returns a new DefaultLinkAccountStatusProvider. This factory never
 * caches an instance.
 */
public final class SheetFactory implements DaggerFactory {
    public final Provider<LinkConfigurationCoordinator> sourceProvider;

    public SheetFactory(DaggerFactory daggerFactory) {
        this.sourceProvider = daggerFactory;
    }

    @Override
    public final Object get() {
        LinkConfigurationCoordinator paymentMethodRepository = this.sourceProvider.get();
        return new DefaultLinkAccountStatusProvider(paymentMethodRepository);
    }
}
