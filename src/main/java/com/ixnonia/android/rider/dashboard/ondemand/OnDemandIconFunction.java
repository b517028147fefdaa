/*
 * Wraps the loading-image getter as a raw Kotlin Function1, so it can be passed as a one-argument
 * function value.
 */
package com.ixnonia.android.rider.dashboard.ondemand;

import kotlin.jvm.functions.Function1;

/**
 * Reads OnDemandViewModel.loadingImageDrawable. A non-OnDemandViewModel argument throws ClassCastException.
 */
public final class OnDemandIconFunction implements Function1 {
  @Override public final Object invoke(Object obj) {
    return ((OnDemandViewModel) obj).getLoadingImageDrawable();
  }
}
