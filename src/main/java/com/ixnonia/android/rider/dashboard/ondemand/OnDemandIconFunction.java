package com.ixnonia.android.rider.dashboard.ondemand;

import kotlin.jvm.functions.Function1;

/**
 * Delegates to OnDemandView.getIcon. A non-OnDemandViewModel argument throws ClassCastException.
 */
public final class OnDemandIconFunction implements Function1 {
  @Override public final Object invoke(Object obj) {
    return OnDemandView.getIcon((OnDemandViewModel) obj);
  }
}
