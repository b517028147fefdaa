package com.ixnonia.android.rider.util;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Both providers have the same type, j6.E_2, so only position tells them apart; swapping them
 * still compiles.
 */
public final class DualEntryFactory implements Factory {
    private final Provider<j6.E_2> firstProvider;
    private final Provider<j6.E_2> secondProvider;

    public DualEntryFactory(Provider<j6.E_2> provider, Provider<j6.E_2> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public PaymentTokenizer get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }

    public static DualEntryFactory create(Provider<j6.E_2> provider, Provider<j6.E_2> provider2) {
        return new DualEntryFactory(provider, provider2);
    }

    /**
     * first and second reach PaymentTokenizer in that order.
     */
    public static PaymentTokenizer newInstance(j6.E_2 first, j6.E_2 second) {
        return new PaymentTokenizer(first, second);
    }
}
