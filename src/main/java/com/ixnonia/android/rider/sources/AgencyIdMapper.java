package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.data.Agency;

import kotlin.jvm.functions.Function1;

public final class AgencyIdMapper implements Function1<Object, Object> {
  @Override
  public final Object invoke(Object p1) {
    // Delegates to AnnouncementRepository.AgencyMapping.toAgencyName. Input that is not an Agency
    // throws ClassCastException.
    return AnnouncementRepository.AgencyMapping.toAgencyName((Agency)p1);
  }
}
