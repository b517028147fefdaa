/*
 * Supplies SearchAdapter objects for injection: get() and newInstance() each build a fresh adapter
 * with no dependencies, while getInstance() returns the one factory object held by InstanceHolder.
 */
package com.ixnonia.android.rider.searchadapter;

import dagger.internal.Factory;

public final class SearchAdapterFactory implements Factory {
    public static SearchAdapterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static SearchAdapter newInstance() {
        return new SearchAdapter();
    }

    @Override
    public SearchAdapter get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        /**
         * The JVM creates this once, when InstanceHolder is first accessed, even if several
         * threads reach it at the same moment.
         */
        private static final SearchAdapterFactory INSTANCE = new SearchAdapterFactory();

        public static SearchAdapterFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
