package com.ixnonia.android.rider.util;

import android.location.Geocoder;

public final class ReverseGeocoder {

    /**
     * Uses the listener overload of Geocoder.getFromLocation, available from Android API 33.
     */
    public static void reverseGeocode(Geocoder geocoder, double lat, double lng, GeocodeResultListener results) {
        // Requests a single address; the result is delivered to the listener.
        geocoder.getFromLocation(lat, lng, 1, results);
    }
}
