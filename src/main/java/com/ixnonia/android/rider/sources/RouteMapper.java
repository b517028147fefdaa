package com.ixnonia.android.rider.sources;

import kotlin.jvm.functions.Function1;

public final class RouteMapper implements Function1<Object, Object> {
  @Override
  public final Object invoke(Object p1) {
    // Same cast rule as the other RouteState mappers; as in ArrivalsSource, only a loaded route
    // detail state passes, anything else gives null.
    FarePaymentRouteSource.RouteState state = (FarePaymentRouteSource.RouteState)p1;
    return state instanceof FarePaymentRouteSource.RouteState.SuccessRouteState ? state : null;
  }
}
