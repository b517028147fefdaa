/*
 * Function1 that captures the bounds and the view at construction. On invoke it casts its argument
 * to GoogleMap and returns whatever OnDemandView.fitCameraToBoundsOf gives; any other argument
 * type throws ClassCastException.
 */
package com.ixnonia.android.rider.dashboard.ondemand;

import com.google.android.gms.maps.GoogleMap;
import com.ixnonia.android.rider.rideconfig.MapBounds;

import kotlin.jvm.functions.Function1;

public final class OnDemandMapReadyCallback implements Function1 {
  public final MapBounds config;

  public final OnDemandView controller;

  public OnDemandMapReadyCallback(OnDemandView controller, MapBounds config) {
    this.config = config;
    this.controller = controller;
  }

  @Override public final Object invoke(Object obj) {
    return OnDemandView.fitCameraToBoundsOf(config, controller, (GoogleMap) obj);
  }
}
