// Stands in for Play services Awareness' LocationFence (see com.google.android.gms.awareness.Awareness):
// a circle that a location enters.
package com.google.android.gms.awareness.fence;

import android.location.Location;

public final class LocationFence extends AwarenessFence {
    private final double latitude;
    private final double longitude;
    private final double radiusMeters;

    private LocationFence(double latitude, double longitude, double radiusMeters) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radiusMeters = radiusMeters;
    }

    public static AwarenessFence entering(double latitude, double longitude, double radiusMeters) {
        return new LocationFence(latitude, longitude, radiusMeters);
    }

    /**
     * Absent from the public LocationFence: true when the measured distance is at most
     * radiusMeters, boundary included.
     */
    public boolean contains(Location location) {
        float[] distance = new float[1];
        Location.distanceBetween(latitude, longitude, location.getLatitude(), location.getLongitude(), distance);
        return distance[0] <= radiusMeters;
    }
}
