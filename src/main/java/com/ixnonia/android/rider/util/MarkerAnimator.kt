/*
 * Animates map marker position and rotation over fixed durations. Position moves along a
 * great-circle path between the start and end coordinates, and rotation turns the shorter way
 * around the circle. Each animate call starts an ObjectAnimator on a named Marker property, using
 * one of the two evaluators. With auto-cancel set, a new call on the same marker and property
 * replaces the running animation, so rapid updates do not fight each other.
 */
package com.ixnonia.android.rider.util

import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.util.Property
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.SphericalUtil
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class MarkerAnimator @Inject constructor() {

  /**
   * Spherical linear interpolation: both points are converted to unit vectors, blended with sine
   * weights, and converted back to latitude and longitude.
   */
  private val positionEvaluator: TypeEvaluator<LatLng> = TypeEvaluator<LatLng> { fraction, a1, a2 ->
    val f = fraction.toDouble()
    val fromAlat = Math.toRadians(a1.latitude)
    val fromAlng = Math.toRadians(a1.longitude)
    val fromBlat = Math.toRadians(a2.latitude)
    val fromBlng = Math.toRadians(a2.longitude)
    val cosFromAlat = Math.cos(fromAlat)
    val cosFromBlat = Math.cos(fromBlat)
    // Computes Spherical interpolation coefficients.
    val angle = SphericalUtil.computeDistanceBetween(a1, a2) / 6371009.0
    val sinAngle = Math.sin(angle)
    // Fix antipodal points.
    if (sinAngle < 1E-6) {
      LatLng(
          a1.latitude + f * (a2.latitude - a1.latitude),
          a1.longitude + f * (a2.longitude - a1.longitude))
    } else {
      // At f = 0 the weights are a = 1 and b = 0, returning the start; at f = 1 they are 0 and 1,
      // returning the end.
      val a = Math.sin((1 - f) * angle) / sinAngle
      val b = Math.sin(f * angle) / sinAngle

      // Converts from polar to vector and interpolate.
      val x = a * cosFromAlat * Math.cos(fromAlng) + b * cosFromBlat * Math.cos(fromBlng)
      val y = a * cosFromAlat * Math.sin(fromAlng) + b * cosFromBlat * Math.sin(fromBlng)
      val z = a * Math.sin(fromAlat) + b * Math.sin(fromBlat)

      // Converts interpolated vector back to polar.
      val lat = Math.atan2(z, Math.sqrt(x * x + y * y))
      val lng = Math.atan2(y, x)
      LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
    }
  }

  private val rotationEvaluator: TypeEvaluator<Float> = TypeEvaluator<Float> { fraction, a, b ->
    // Turns the other way round when the difference is over half a turn
    val delta = (b - a!!).let { if (it > 180F) (it - 360) else if (it < -180F) (it + 360) else it }
    a + fraction * delta
  }

  fun animateRotation(marker: Marker, toRotation: Float) {
    // With only a target value given, the animator starts from the marker's current rotation, read
    // through the named property.
    ObjectAnimator.ofObject(
        marker,
        Property.of(Marker::class.java, Float::class.javaPrimitiveType, "rotation"),
        rotationEvaluator,
        toRotation
    ).apply {
      duration = ROTATION_DURATION
      interpolator = DecelerateInterpolator()
      setAutoCancel(true)
      start()
    }
  }

  fun animatePosition(marker: Marker, to: LatLng) {
    // The start position is read from the marker's current position.
    ObjectAnimator.ofObject(
        marker,
        Property.of(Marker::class.java, LatLng::class.java, "position"),
        positionEvaluator,
        to
    ).apply {
      duration = POSITION_DURATION
      interpolator = AccelerateDecelerateInterpolator()
      setAutoCancel(true)
      start()
    }
  }

  companion object {
    private const val POSITION_DURATION = 750L
    private const val ROTATION_DURATION = 500L
  }
}
