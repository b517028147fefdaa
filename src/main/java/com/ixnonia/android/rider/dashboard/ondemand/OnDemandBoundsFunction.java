/*
 * Returns an OnDemandViewModel's map bounds; any other argument type throws ClassCastException.
 */
package com.ixnonia.android.rider.dashboard.ondemand;

import kotlin.jvm.functions.Function1;

public final class OnDemandBoundsFunction implements Function1 {
  @Override public final Object invoke(Object obj) {
    return ((OnDemandViewModel) obj).getMapBounds();
  }
}
