package app.payments.inject;

import android.content.Context;

import com.stripe.android.googlepaylauncher.DefaultPaymentsClientFactory;

import di.ContextModule;
import di.DaggerFactory;

import javax.inject.Provider;

/**
 * Each get() builds a new DefaultPaymentsClientFactory from the Context the module supplies at that
 * call. Nothing is cached here.
 */
public final class ContextFactory implements DaggerFactory {
    public final Provider<Context> contextProvider;

    public ContextFactory(ContextModule contextModule) {
        this.contextProvider = contextModule;
    }

    @Override
    public final Object get() {
        Context appContext = this.contextProvider.get();
        return new DefaultPaymentsClientFactory(appContext);
    }
}
