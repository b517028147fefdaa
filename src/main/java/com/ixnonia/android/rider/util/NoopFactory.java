/*
 * Supplies DateProvider instances through one shared factory: getInstance returns the holder's
 * INSTANCE, created when the holder class is first used, while get() builds a new DateProvider
 * each call.
 */
package com.ixnonia.android.rider.util;

import dagger.internal.Factory;

public final class NoopFactory implements Factory {
    @Override
    public DateProvider get() {
        return newInstance();
    }

    public static NoopFactory getInstance() {
        return SharedHolder.getInstance();
    }

    public static DateProvider newInstance() {
        return new DateProvider();
    }

    private static final class SharedHolder {
        private static final NoopFactory INSTANCE = new NoopFactory();

        private SharedHolder() {
        }

        public static NoopFactory getInstance() {
            return INSTANCE;
        }
    }
}
