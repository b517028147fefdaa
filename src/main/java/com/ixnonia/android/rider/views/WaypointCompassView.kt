package com.ixnonia.android.rider.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * A compass strip with one marker pointing at the next waypoint. The marker position is a heading
 * in degrees relative to where the device faces: 0 draws it at the centre, -180 and 180 at the
 * edges.
 */
class WaypointCompassView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {

  private var marker: Drawable? = null
  private var markerTint: Int? = null
  private var markerPosition = 0f

  fun setMarkerDrawable(drawableRes: Int) {
    marker = ContextCompat.getDrawable(context, drawableRes)?.mutate()
    markerTint?.let { tint -> marker?.let { DrawableCompat.setTint(it, tint) } }
    requestLayout()
    invalidate()
  }

  fun setMarkerTintColor(colorRes: Int) {
    val tint = ContextCompat.getColor(context, colorRes)
    markerTint = tint
    marker?.let { DrawableCompat.setTint(it, tint) }
    invalidate()
  }

  fun setMarkerPosition(position: Float) {
    markerPosition = position
    invalidate()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val markerHeight = marker?.intrinsicHeight?.coerceAtLeast(0) ?: 0
    val height = resolveSize(markerHeight + paddingTop + paddingBottom, heightMeasureSpec)
    setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val drawable = marker ?: return
    // Bring the heading into -180..180 so the marker wraps around the strip.
    var heading = markerPosition % 360f
    if (heading > 180f) heading -= 360f
    if (heading < -180f) heading += 360f
    val size = height - paddingTop - paddingBottom
    val usable = width - paddingLeft - paddingRight - size
    val left = paddingLeft + ((heading + 180f) / 360f * usable).toInt()
    drawable.setBounds(left, paddingTop, left + size, paddingTop + size)
    drawable.draw(canvas)
  }
}
