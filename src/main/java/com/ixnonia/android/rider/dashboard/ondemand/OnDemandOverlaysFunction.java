package com.ixnonia.android.rider.dashboard.ondemand;

import kotlin.jvm.functions.Function1;

/**
 * Delegates to OnDemandView.getOverlays. A non-OnDemandViewModel argument throws
 * ClassCastException.
 */
public final class OnDemandOverlaysFunction implements Function1 {
  @Override public final Object invoke(Object obj) {
    return OnDemandView.getOverlays((OnDemandViewModel) obj);
  }
}
