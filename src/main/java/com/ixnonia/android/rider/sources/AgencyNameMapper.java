/*
 * Maps an Agency to its name; a null input throws NullPointerException, and a non-Agency input
 * throws ClassCastException.
 */
package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.data.Agency;

import kotlin.jvm.functions.Function1;

public final class AgencyNameMapper implements Function1<Object, Object> {
  @Override
  public final Object invoke(Object p1) {
    return ((Agency)p1).getName();
  }
}
