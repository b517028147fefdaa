/*
 * Supplies a new VehicleStatusMapper on every get() or newPresenter() call, while getInstance()
 * returns one shared PresenterFactory that holds no state.
 */
package com.ixnonia.android.rider.routedetail;

import di.DaggerFactory;

public final class PresenterFactory implements DaggerFactory {
    @Override
    public VehicleStatusMapper get() {
        return newPresenter();
    }

    public static PresenterFactory getInstance() {
        return PresenterFactory.SingletonHolder.getInstance();
    }

    public static VehicleStatusMapper newPresenter() {
        return new VehicleStatusMapper();
    }

    public static final class SingletonHolder {
        /**
         * Created once, during initialization of SingletonHolder, which the first getInstance()
         * call triggers.
         */
        private static final PresenterFactory instance = new PresenterFactory();

        private SingletonHolder() {
        }

        public static PresenterFactory getInstance() {
            return instance;
        }
    }
}
