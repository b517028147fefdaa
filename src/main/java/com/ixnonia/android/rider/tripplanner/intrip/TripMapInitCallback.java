package com.ixnonia.android.rider.tripplanner.intrip;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * A stateless callback that clears the map, as TripStepsView.clearMapOverlays does, once it is
 * ready.
 */
public final class TripMapInitCallback implements OnMapReadyCallback {

  @Override
  public final void onMapReady(GoogleMap map) {
    map.clear();
  }
}
