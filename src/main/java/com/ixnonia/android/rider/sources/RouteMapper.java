package com.ixnonia.android.rider.sources;

import kotlin.jvm.functions.Function1;

public final class RouteMapper implements Function1<Object, Object> {
  @Override
  public final Object invoke(Object p1) {
    // Same cast rule as the other RouteState mappers; the result comes from
    // ArrivalsSource.filterRouteDetail.
    return ArrivalsSource.filterRouteDetail((FarePaymentRouteSource.RouteState)p1);
  }
}
