/*
 * Builds a new PaymentTokenizer from two Stripe instances on every get(), reading both providers
 * each time.
 */
package com.ixnonia.android.rider.util;

import com.stripe.android.Stripe;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Both providers have the same type, Stripe, so only position tells them apart; swapping them
 * still compiles.
 */
public final class DualEntryFactory implements Factory {
    private final Provider<Stripe> firstProvider;
    private final Provider<Stripe> secondProvider;

    public DualEntryFactory(Provider<Stripe> provider, Provider<Stripe> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public PaymentTokenizer get() {
        // firstProvider feeds the first constructor argument and secondProvider the second; the
        // constructor, create() and newInstance all keep that order.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }

    public static DualEntryFactory create(Provider<Stripe> provider, Provider<Stripe> provider2) {
        return new DualEntryFactory(provider, provider2);
    }

    public static PaymentTokenizer newInstance(Stripe first, Stripe second) {
        return new PaymentTokenizer(first, second);
    }
}
