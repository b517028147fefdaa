/*
 * Supplies TripPlanTimeCalculator instances through one shared factory. create() returns the
 * holder's INSTANCE, which the JVM builds when the holder class is first used; get() still creates
 * a new calculator each call.
 */
package com.ixnonia.android.rider.util;

import dagger.internal.Factory;

public final class LazySingletonFactory implements Factory {
    @Override
    public TripPlanTimeCalculator get() {
        return newInstance();
    }

    public static LazySingletonFactory create() {
        return FactoryHolder.create();
    }

    public static TripPlanTimeCalculator newInstance() {
        return new TripPlanTimeCalculator();
    }

    private static final class FactoryHolder {
        private static final LazySingletonFactory INSTANCE = new LazySingletonFactory();

        private FactoryHolder() {
        }

        public static LazySingletonFactory create() {
            return INSTANCE;
        }
    }
}
