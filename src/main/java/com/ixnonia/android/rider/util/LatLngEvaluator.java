/*
 * Casts the animated start and end values to LatLng and delegates to
 * MarkerAnimator.interpolateLatLng. Values of other types throw ClassCastException.
 */
package com.ixnonia.android.rider.util;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngEvaluator implements TypeEvaluator {
  @Override
  public final Object evaluate(float fraction, Object start, Object end) {
    return MarkerAnimator.interpolateLatLng(fraction, (LatLng) start, (LatLng) end);
  }
}
