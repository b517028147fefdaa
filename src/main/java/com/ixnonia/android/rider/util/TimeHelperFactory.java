/*
 * Supplies TimeHelper instances built from a Context: each get() reads the context provider and
 * passes the value to newInstance, which calls the constructor. create() only stores the provider.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeHelperFactory implements Factory {
    private final Provider<Context> contextProvider;

    public TimeHelperFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public TimeHelper get() {
        return newInstance(this.contextProvider.get());
    }

    public static TimeHelperFactory create(Provider<Context> provider) {
        return new TimeHelperFactory(provider);
    }

    public static TimeHelper newInstance(Context context) {
        return new TimeHelper(context);
    }
}
