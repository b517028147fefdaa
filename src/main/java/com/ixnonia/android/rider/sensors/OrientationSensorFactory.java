package com.ixnonia.android.rider.sensors;

import V8.g_2;
import i6.b_2;

import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new OrientationSensor, resolving the context and bus at that call.
 */
public final class OrientationSensorFactory implements g_2 {
    private final Provider<Context> contextProvider;

    private final Provider<b_2> busProvider;

    public static OrientationSensorFactory create(Provider<Context> contextProvider,
            Provider<b_2> busProvider) {
        return new OrientationSensorFactory(contextProvider, busProvider);
    }

    /**
     * Builds the sensor directly from resolved instances, skipping the providers.
     */
    public static OrientationSensor newInstance(Context contextProvider, b_2 busProvider) {
        return new OrientationSensor(contextProvider, busProvider);
    }

    @Override
    public OrientationSensor get() {
        return newInstance(contextProvider.get(), busProvider.get());
    }

    public OrientationSensorFactory(Provider<Context> contextProvider,
            Provider<b_2> busProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
    }
}
