package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.data.Agency;

import kotlin.jvm.functions.Function1;

public final class AgencyIdMapper implements Function1<Object, Object> {
  @Override
  public final Object invoke(Object p1) {
    // The agency's name, as AnnouncementRepository joins it. Input that is not an Agency
    // throws ClassCastException.
    return ((Agency)p1).getName();
  }
}
