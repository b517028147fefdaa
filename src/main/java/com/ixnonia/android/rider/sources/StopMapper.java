/*
 * Same logic as PlannerResultMapper: a successful RouteState yields its route detail, other states
 * and null give null, and other types throw ClassCastException.
 */
package com.ixnonia.android.rider.sources;

import kotlin.jvm.functions.Function1;

public final class StopMapper implements Function1<Object, Object> {
  @Override
  public final Object invoke(Object p1) {
    FarePaymentRouteSource.RouteState state = (FarePaymentRouteSource.RouteState)p1;
    return state instanceof FarePaymentRouteSource.RouteState.SuccessRouteState
        ? ((FarePaymentRouteSource.RouteState.SuccessRouteState)state).getRouteDetail() : null;
  }
}
