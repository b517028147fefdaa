/*
 * Creates a new TokenManager on each get(): the four providers are read in field order and their
 * values go, by position, to newInstance, which calls the TokenManager constructor. create() only
 * stores the providers, so no dependency is requested until get() runs.
 */
package com.ixnonia.android.rider.util;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import network.TranslocApi;

import javax.inject.Provider;

/**
 * Builds TokenManager from preferences, a TranslocApi, an AuthCookieStore and a MessagingTokenProvider,
 * each supplied by its own provider.
 */
public final class PreferencesStoreFactory implements Factory {
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<TranslocApi> encrypterProvider;
    private final Provider<AuthCookieStore> cookieProvider;
    private final Provider<MessagingTokenProvider> helperProvider;

    public PreferencesStoreFactory(Provider<SharedPreferences> provider, Provider<TranslocApi> provider2, Provider<AuthCookieStore> provider3, Provider<MessagingTokenProvider> provider4) {
        this.preferencesProvider = provider;
        this.encrypterProvider = provider2;
        this.cookieProvider = provider3;
        this.helperProvider = provider4;
    }

    @Override
    public TokenManager get() {
        return newInstance(this.preferencesProvider.get(), this.encrypterProvider.get(), this.cookieProvider.get(), this.helperProvider.get());
    }

    public static PreferencesStoreFactory create(Provider<SharedPreferences> provider, Provider<TranslocApi> provider2, Provider<AuthCookieStore> provider3, Provider<MessagingTokenProvider> provider4) {
        return new PreferencesStoreFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Arguments bind by position, not by name, in the order SharedPreferences, TranslocApi,
     * AuthCookieStore, MessagingTokenProvider; the parameter names do not change which value goes
     * where.
     */
    public static TokenManager newInstance(SharedPreferences preferences, TranslocApi memorySharedPreferences, AuthCookieStore memoryCookieManager, MessagingTokenProvider firebaseInstanceId) {
        return new TokenManager(preferences, memorySharedPreferences, memoryCookieManager, firebaseInstanceId);
    }
}
