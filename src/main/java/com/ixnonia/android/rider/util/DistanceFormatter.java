/*
 * Converts and formats distances between map coordinates. Distances come from SphericalUtil
 * great-circle calculations in meters; metersToMiles and metersToFeet convert them, and
 * formatDistance picks feet or miles by a fixed threshold and fills Android string resources
 * through the stored application context.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.ixnonia.android.rider.data.Bounds;

import dagger.Reusable;

import java.util.Locale;

import javax.inject.Inject;

@Reusable
public class DistanceFormatter {
    private static final double METERS_PER_MILE = 1609.340;
    private static final double FEET_PER_METER = 3.28084;
    /**
     * Threshold for switching to miles: up to 304 m, which is 997 ft at FEET_PER_METER, the
     * distance is shown in feet.
     */
    private static final double THOUSAND_FEET_IN_METERS = 304.0;

    private Context context;

    private int metersToFeet(double meters) {
        return (int) Math.round(meters * FEET_PER_METER);
    }

    // Great-circle distance between the points in meters.
    public double metersBetween(LatLng loc1, LatLng loc2) {
        // A null point yields Double.MAX_VALUE, so it compares as farther than any real distance.
        return (loc1 != null && loc2 != null)
            ? SphericalUtil.computeDistanceBetween(loc1, loc2)
            : Double.MAX_VALUE;
    }

    public double milesBetween(LatLng loc1, LatLng loc2) {
        return (loc1 != null && loc2 != null)
            ? metersToMiles(SphericalUtil.computeDistanceBetween(loc1, loc2))
            : Double.MAX_VALUE;
    }

    /**
     * formatResource is used as a format string: with "%.1f", 1609 m gives 1609 / 1609.34 =
     * 0.9998, formatted as "1.0".
     */
    public String formatMiles(int meters, String formatResource) {
        return String.format(Locale.getDefault(), formatResource, metersToMiles(meters));
    }

    /**
     * Each edge comes from an offset of radiusMeters at heading 180, 270, 0 and 90 degrees; only
     * the latitude of the south and north points and the longitude of the west and east points are
     * kept.
     */
    public Bounds boundsAround(LatLng location, double radiusMeters) {
        LatLng south = SphericalUtil.computeOffset(location, radiusMeters, 180.0);
        LatLng west = SphericalUtil.computeOffset(location, radiusMeters, 270.0);
        LatLng north = SphericalUtil.computeOffset(location, radiusMeters, 0.0);
        LatLng east = SphericalUtil.computeOffset(location, radiusMeters, 90.0);
        return new Bounds(south.latitude, west.longitude, north.latitude, east.longitude);
    }

    public String formatDistance(
        double meters, int milesStringRes, int feetPluralRes) {
        // For example, 200 m gives 656 feet (200 × 3.28084 = 656.2, rounded), passed as both
        // plural quantity and format argument; 500 m gives 0.31 miles, shown as "0.3".
        if (meters <= THOUSAND_FEET_IN_METERS) {
            int feet = metersToFeet(meters);
            return context.getResources().getQuantityString(feetPluralRes, feet, feet);
        } else {
            double miles = metersToMiles(meters);
            String formattedMiles = String.format(Locale.getDefault(), "%.1f", miles);
            return context.getString(milesStringRes, formattedMiles);
        }
    }

    public double metersToMiles(double meters) {
        return meters / METERS_PER_MILE;
    }

    @Inject public DistanceFormatter(@qualifiers.ApplicationContext Context context) {
        this.context = context;
    }
}
