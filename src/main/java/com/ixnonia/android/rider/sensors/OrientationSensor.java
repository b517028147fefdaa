/*
 * Turns orientation-sensor readings into OrientationEvent messages on an Otto bus. The constructor
 * looks up the sensor once, start() registers this object as its listener, and onSensorChanged()
 * posts the first value of each reading. Delivery continues until stop() unregisters, so every
 * start() needs a matching stop().
 */
package com.ixnonia.android.rider.sensors;

import qualifiers.ApplicationContext;
import com.squareup.otto.Bus;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import javax.inject.Inject;

public class OrientationSensor implements SensorEventListener {
    private final Sensor orientationSensor;
    private Bus                  listener;
    private final SensorManager  sensorManager;

    @Inject
    public OrientationSensor(@ApplicationContext Context context,
                             Bus eventBus) {
        this.listener = eventBus;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void start() {
        // SENSOR_DELAY_GAME requests a fast update rate, so the bus may see many events per second
        // while registered.
        sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        // Removes this listener from every sensor it was registered with, not only the orientation
        // sensor.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Filters out events from any other sensor type, because the callback belongs to the
        // listener, not to one sensor.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // values[0] is the azimuth in degrees
            listener.post(new OrientationEvent(event.values[0]));
        }
    }

    public static class OrientationEvent {
        float value;

        public OrientationEvent(float degrees) {
            value = degrees;
        }

        public float getValue() {
            return value;
        }
    }
}
