/*
 * Supplies ThemeColors built from a Context: get() reads the context provider on each call and
 * passes the value to newInstance, which constructs a new ThemeColors. create() only stores the
 * provider.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextReceiverFactory implements Factory {
    private final Provider<Context> contextProvider;

    public ContextReceiverFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public ThemeColors get() {
        return newInstance(this.contextProvider.get());
    }

    public static ContextReceiverFactory create(Provider<Context> provider) {
        return new ContextReceiverFactory(provider);
    }

    public static ThemeColors newInstance(Context context) {
        return new ThemeColors(context);
    }
}
