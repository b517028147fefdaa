/*
 * Supplies MarkerAnimator instances through one shared factory. getInstance returns the holder's
 * INSTANCE, which the JVM creates once, when the holder class is first used; get() still builds a
 * new MarkerAnimator on each call.
 */
package com.ixnonia.android.rider.util;

import dagger.internal.Factory;

public final class InstanceFactory implements Factory {
    @Override
    public MarkerAnimator get() {
        return newInstance();
    }

    public static MarkerAnimator newInstance() {
        return new MarkerAnimator();
    }

    public static InstanceFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    private static final class SingletonHolder {
        private static final InstanceFactory INSTANCE = new InstanceFactory();

        private SingletonHolder() {
        }

        public static InstanceFactory getInstance() {
            return INSTANCE;
        }
    }
}
