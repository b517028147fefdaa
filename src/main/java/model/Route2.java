/*
 * Bundles a trip plan with its origin and destination places in an immutable holder. The
 * constructor checks nothing, so each getter returns exactly what was passed, null included.
 */
package model;

import com.ixnonia.android.rider.api.ixnonia.response.TripPlan;
import com.ixnonia.android.rider.data.GooglePlace;

/**
 * A trip plan together with the places it goes from and to. A part whose row was missing when it
 * was loaded is null.
 */
public class Route2 {
    private final TripPlan tripPlan;
    private final GooglePlace origin;
    private final GooglePlace destination;

    public Route2(TripPlan tripPlan, GooglePlace origin, GooglePlace destination) {
        this.tripPlan = tripPlan;
        this.origin = origin;
        this.destination = destination;
    }

    public TripPlan getTripPlan() {
        return tripPlan;
    }

    public GooglePlace getOrigin() {
        return origin;
    }

    public GooglePlace getDestination() {
        return destination;
    }
}
