/*
 * Mutable holder of in-trip map and panel state, exposed as public fields with no behaviour;
 * callers read and write it directly.
 */
package com.ixnonia.android.rider.tripplanner.intrip;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.ixnonia.android.rider.data.AlightInfo;

import java.util.List;

public class InTripState {
    public LatLng origin;
    public TripSegment segment;
    public LatLng pickup;
    public LatLng dropoff;
    public List<LatLng> path;
    public Anchor anchor;
    public int startIndex;
    public int endIndex;
    public double progress;
    public boolean liveUpdates;
    /**
     * Takes DIRECTION_FORWARD or DIRECTION_REVERSE and starts at forward, value 0.
     */
    public int selectedLeg = DIRECTION_FORWARD;
    public String stopCode;
    public String stopName;
    public AlightInfo alightInfo;
    public float[] bearings;
    public double distanceMeters;
    public float zoom;
    public boolean expanded;
    public int walkSeconds;
    public int legCount;
    public String arrivalText;
    public String departureText;
    public String routeName;
    public MapStyleOptions mapStyle;

    public static final int DIRECTION_FORWARD = 0;
    public static final int DIRECTION_REVERSE = 1;

    /**
     * Which end of the trip, departure or arrival, the state is anchored to.
     */
    public enum Anchor {
        DEPART,
        ARRIVE
    }
}
