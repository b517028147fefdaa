/*
 * Supplies AuthCookieStore instances that wrap an android.webkit CookieManager. Each get() reads
 * the provider and builds a new store through newInstance; create() only stores the provider, so
 * the CookieManager is not requested until get() runs.
 */
package com.ixnonia.android.rider.util;

import android.webkit.CookieManager;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookieStoreFactory implements Factory {
    private final Provider<CookieManager> cookieManagerProvider;

    public CookieStoreFactory(Provider<CookieManager> provider) {
        this.cookieManagerProvider = provider;
    }

    @Override
    public AuthCookieStore get() {
        return newInstance(this.cookieManagerProvider.get());
    }

    public static CookieStoreFactory create(Provider<CookieManager> provider) {
        return new CookieStoreFactory(provider);
    }

    public static AuthCookieStore newInstance(CookieManager cookieManager) {
        return new AuthCookieStore(cookieManager);
    }
}
