/*
 * Builds OkDialogController.OkDialogControllerFactory instances from the same inputs
 * OkDialogController takes: a weakly held Context and a converter from an OkHttp ResponseBody to
 * an IxnoniaApiError. Each get() reads both providers, context reference first, and newInstance
 * calls the nested factory's constructor in that order; create() only stores the providers.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;

import com.ixnonia.android.rider.api.ixnonia.response.IxnoniaApiError;
import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class WeakContextListenerFactory implements Factory {
    private final Provider<WeakReference<Context>> contextRefProvider;
    private final Provider<retrofit2.Converter<okhttp3.ResponseBody, IxnoniaApiError>> callbackProvider;

    public WeakContextListenerFactory(Provider<WeakReference<Context>> provider, Provider<retrofit2.Converter<okhttp3.ResponseBody, IxnoniaApiError>> provider2) {
        this.contextRefProvider = provider;
        this.callbackProvider = provider2;
    }

    @Override
    public OkDialogController.OkDialogControllerFactory get() {
        return newInstance(this.contextRefProvider.get(), this.callbackProvider.get());
    }

    public static WeakContextListenerFactory create(Provider<WeakReference<Context>> provider, Provider<retrofit2.Converter<okhttp3.ResponseBody, IxnoniaApiError>> provider2) {
        return new WeakContextListenerFactory(provider, provider2);
    }

    /**
     * The WeakReference itself is handed on, not the Context it points to.
     */
    public static OkDialogController.OkDialogControllerFactory newInstance(WeakReference<Context> contextRef, retrofit2.Converter<okhttp3.ResponseBody, IxnoniaApiError> converter) {
        return new OkDialogController.OkDialogControllerFactory(contextRef, converter);
    }
}
