/*
 * Injection factory for OrientationSensor: get() resolves a Context and a Bus on each call and
 * builds a new sensor wrapper. Separate calls therefore produce objects with separate listener
 * registrations, unless a scoped binding caches the result.
 */
package com.ixnonia.android.rider.sensors;

import dagger.internal.Factory;
import com.squareup.otto.Bus;

import android.content.Context;

import javax.inject.Provider;

public final class OrientationSensorFactory implements Factory {
    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;

    public static OrientationSensorFactory create(Provider<Context> contextProvider,
            Provider<Bus> busProvider) {
        return new OrientationSensorFactory(contextProvider, busProvider);
    }

    /**
     * Passes the Context unchanged; the OrientationSensor constructor uses it to fetch the
     * SensorManager.
     */
    public static OrientationSensor newInstance(Context contextProvider, Bus busProvider) {
        return new OrientationSensor(contextProvider, busProvider);
    }

    @Override
    public OrientationSensor get() {
        return newInstance(contextProvider.get(), busProvider.get());
    }

    public OrientationSensorFactory(Provider<Context> contextProvider,
            Provider<Bus> busProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
    }
}
