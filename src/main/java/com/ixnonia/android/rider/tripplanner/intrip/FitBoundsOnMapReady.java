package com.ixnonia.android.rider.tripplanner.intrip;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Holds the view and bounds until the map is ready, then moves the camera through
 * TripStepsView.animateToBounds.
 */
public final class FitBoundsOnMapReady implements OnMapReadyCallback {

  public final TripStepsView mapController;
  public final LatLngBounds bounds;

  public FitBoundsOnMapReady(TripStepsView mapController, LatLngBounds bounds) {
    this.mapController = mapController;
    this.bounds = bounds;
  }

  @Override
  public final void onMapReady(GoogleMap map) {
    mapController.animateToBounds(map, bounds);
  }
}
