package com.ixnonia.android.rider.dashboard.ondemand;

import kotlin.jvm.functions.Function1;

/**
 * Reads OnDemandViewModel.mapOverlays. A non-OnDemandViewModel argument throws
 * ClassCastException.
 */
public final class OnDemandOverlaysFunction implements Function1 {
  @Override public final Object invoke(Object obj) {
    return ((OnDemandViewModel) obj).getMapOverlays();
  }
}
