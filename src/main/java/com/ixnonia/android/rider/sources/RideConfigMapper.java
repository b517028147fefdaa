package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.rideconfig.RegionsState;

import kotlin.jvm.functions.Function1;

public final class RideConfigMapper implements Function1<Object, Object> {
  @Override
  public final Object invoke(Object p1) {
    // Throws ClassCastException unless the input is a RegionsState.
    // Only successfully loaded regions carry bounds; any other state gives null.
    RegionsState state = (RegionsState)p1;
    return state instanceof RegionsState.RegionsSuccess
        ? ((RegionsState.RegionsSuccess)state).getRegionsAndBounds() : null;
  }
}
