// Stands in for the Places SDK's RectangularBounds (see README).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * This stub has no getSouthwest or getNortheast, unlike the SDK's class.
 */
public final class RectangularBounds {
    private final LatLngBounds bounds;

    private RectangularBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public static RectangularBounds newInstance(LatLngBounds bounds) {
        return new RectangularBounds(bounds);
    }

    boolean contains(LatLng point) {
        return bounds.contains(point);
    }
}
