package app.paymentsheet.inject;

import di.DaggerFactory;

import javax.inject.Provider;

import paymentdata.PaymentMethodRepository;

/**
 * Each get() resolves the repository again and returns a new SheetViewModel. This factory never
 * caches an instance.
 */
public final class SheetFactory implements DaggerFactory {
    public final Provider<PaymentMethodRepository> sourceProvider;

    public SheetFactory(DaggerFactory daggerFactory) {
        this.sourceProvider = daggerFactory;
    }

    @Override
    public final Object get() {
        PaymentMethodRepository paymentMethodRepository = this.sourceProvider.get();
        return new SheetViewModel(paymentMethodRepository);
    }
}
