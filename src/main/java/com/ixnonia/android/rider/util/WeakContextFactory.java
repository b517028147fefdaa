/*
 * Builds OkDialogController instances from a weakly held Context and a Retrofit converter that
 * turns an OkHttp ResponseBody into an IxnoniaApiError. Both providers are read on each get(), and
 * newInstance passes the values to the constructor in that order; create() only stores the
 * providers.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;

import com.ixnonia.android.rider.api.ixnonia.response.IxnoniaApiError;
import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class WeakContextFactory implements Factory {
    private final Provider<WeakReference<Context>> contextRefProvider;
    private final Provider<retrofit2.Converter<okhttp3.ResponseBody, IxnoniaApiError>> callbackProvider;

    public WeakContextFactory(Provider<WeakReference<Context>> provider, Provider<retrofit2.Converter<okhttp3.ResponseBody, IxnoniaApiError>> provider2) {
        this.contextRefProvider = provider;
        this.callbackProvider = provider2;
    }

    @Override
    public OkDialogController get() {
        return newInstance(this.contextRefProvider.get(), this.callbackProvider.get());
    }

    public static WeakContextFactory create(Provider<WeakReference<Context>> provider, Provider<retrofit2.Converter<okhttp3.ResponseBody, IxnoniaApiError>> provider2) {
        return new WeakContextFactory(provider, provider2);
    }

    /**
     * newInstance does not dereference contextRef, so a reference whose Context has been collected
     * is passed on unchanged.
     */
    public static OkDialogController newInstance(WeakReference<Context> contextRef, retrofit2.Converter<okhttp3.ResponseBody, IxnoniaApiError> converter) {
        return new OkDialogController(contextRef, converter);
    }
}
