/*
 * Supplies a new RouteDetailListAdapter on every get() call by way of newAdapter(), while
 * getInstance() always returns one shared factory.
 */
package com.ixnonia.android.rider.routedetail;

import di.DaggerFactory;

public final class AdapterFactory implements DaggerFactory {
    @Override
    public RouteDetailListAdapter get() {
        return newAdapter();
    }

    public static AdapterFactory getInstance() {
        return AdapterFactory.SingletonHolder.getInstance();
    }

    public static RouteDetailListAdapter newAdapter() {
        return new RouteDetailListAdapter();
    }

    public static final class SingletonHolder {
        /**
         * Created once, when SingletonHolder is first initialized, which the JVM does on the first
         * getInstance() call and never repeats.
         */
        private static final AdapterFactory instance = new AdapterFactory();

        private SingletonHolder() {
        }

        public static AdapterFactory getInstance() {
            return instance;
        }
    }
}
