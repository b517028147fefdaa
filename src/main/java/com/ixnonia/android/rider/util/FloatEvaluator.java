/*
 * Casts start and end to Float and delegates to MarkerAnimator.interpolateFloat. Other value types
 * throw ClassCastException.
 */
package com.ixnonia.android.rider.util;

import android.animation.TypeEvaluator;

public final class FloatEvaluator implements TypeEvaluator {
  @Override
  public final Object evaluate(float fraction, Object start, Object end) {
    return MarkerAnimator.interpolateFloat(fraction, (Float) start, (Float) end);
  }
}
