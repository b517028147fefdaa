/*
 * A vertical LinearLayout that inflates a marker layout and places itself over a screen point by
 * setting its own x and y. Construction reads two optional icon resources from XML attributes,
 * then applies the default theme color, the icons and an empty label, in that order. Later calls
 * to setTint, setText and the other setters restyle the inflated children. The last anchor passed
 * to setAnchor is stored so that onSizeChanged can reposition the view once its size changes, and
 * clicks reports click events from the inner container rather than from the whole view.
 */
package com.ixnonia.android.rider.views

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.jakewharton.rxbinding4.view.clicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.ThemeColors
import io.reactivex.rxjava3.core.Observable

/**
 * Marker view for PUDO locations, positioned on screen through [setAnchor].
 */
class PudoMarkerView(
  context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {
  /**
   * Distance in pixels that the marker is pushed down below the anchor point, read once at
   * construction.
   */
  private val bottomOffset = resources.getDimensionPixelSize(
      R.dimen.pudo_marker_bottom_offset
  ).toFloat()

  private val container: View
  private val label: TextView
  private val leftIcon: ImageView
  private val rightIcon: ImageView
  private val pinIcon: ImageView

  private var colorHelper: ThemeColors
  /**
   * Null until setAnchor is first called; onSizeChanged repositions the view only when this is
   * set.
   */
  private var anchor: Point? = null

  /**
   * Emits an event any time the marker is clicked.
   */
  val clicks: Observable<Unit>
    get() = container.clicks()

  init {
    orientation = VERTICAL
    gravity = Gravity.CENTER_HORIZONTAL
    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

    View.inflate(context, R.layout.view_pudo_marker, this)

    container = findViewById(R.id.pudo_marker_container)
    label = findViewById(R.id.pudo_marker_label)
    leftIcon = findViewById(R.id.pudo_marker_left_icon)
    rightIcon = findViewById(R.id.pudo_marker_right_icon)
    pinIcon = findViewById(R.id.pudo_marker_pin_icon)

    // Indexes 0 and 1 are the first two attributes of the PudoMarkerView styleable, and -1 means
    // an attribute is absent, which setIconResources treats as hiding that icon.
    val a = context.obtainStyledAttributes(attrs, R.styleable.PudoMarkerView)
    val leftIconResId = a.getResourceId(0, -1)
    val rightIconResId = a.getResourceId(1, -1)

    // Recycled right after both ids are read, because a TypedArray must not be used once it has
    // been recycled.
    a.recycle()

    val applicationContext = context.applicationContext
    colorHelper = ThemeColors(applicationContext)

    // setTint uses colorHelper, so colorHelper has to be assigned before this call.
    setTint(colorHelper.resolveColor(R.color.pudo_marker))
    setIconResources(leftIconResId, rightIconResId)
    // Starting with an empty string hides the label until text is set.
    setText("")
  }

  /**
   * Re-apply the anchor so the view stays positioned
   * correctly after its size changes.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // setAnchor may have run before layout, while width and height were still zero, so the stored
    // anchor is reapplied with the new size.
    anchor?.let(this::setAnchor)
  }

  fun setAnchor(newAnchor: Point) {
    anchor = newAnchor
    // Centers the view horizontally on the anchor and puts its bottom at the anchor, shifted down
    // by bottomOffset; for anchor (500, 800), width 100, height 120 and offset 10, x is 450 and y
    // is 690.
    x = newAnchor.x - width / 2f
    y = newAnchor.y - height + bottomOffset
  }

  /**
   * Render the marker with a provided color, using the color group
   * derived from it for the border and the pin icon.
   */
  fun setTint(@ColorInt tint: Int) {
    // mutate keeps color changes to this view's background from reaching other views that load the
    // same drawable; layer 1 of the ripple is the filled shape that gets recolored.
    val markerBackground = (container.background.mutate() as RippleDrawable)
        .getDrawable(1) as GradientDrawable

    markerBackground.setColor(tint)

    // The border and the pin's inner layer use the group's primary color, while the fill and the
    // pin background use the tint itself.
    val pudoColors = colorHelper.buildColorGroup(tint)
    val strokeWidth = resources.getDimensionPixelSize(R.dimen.pudo_marker_border_width)

    markerBackground.setStroke(strokeWidth, pudoColors.primary)

    // The pin icon is a LayerDrawable; the layer indices below depend on its XML
    val pinIconBackground = pinIcon.drawable.mutate() as LayerDrawable

    // Tint the main icon background
    pinIconBackground.getDrawable(0).setTint(tint)

    // Tint the inner layer of the pin icon
    pinIconBackground.getDrawable(1).setTint(pudoColors.primary)
  }

  fun setIsEnabled(isEnabled: Boolean) {
    container.isEnabled = isEnabled
  }

  fun setContentDescription(description: String) {
    container.contentDescription = description
  }

  fun setText(text: String) {
    label.text = text
    // Blank text, including text that is only whitespace, removes the label from the layout rather
    // than leaving an empty gap.
    label.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
  }

  fun setTextColor(textColor: Int) {
    label.setTextColor(textColor)
  }

  fun setDrawablesTint(color: Int) {
    leftIcon.drawable.setTint(color)
    rightIcon.drawable.setTint(color)
  }

  fun setRightIconVisibility(visibility: Int) {
    rightIcon.visibility = visibility
  }

  private fun setIconResources(
    leftIconResId: Int,
    rightIconResId: Int
  ) {
    // Each icon is shown only when its attribute supplied a resource; otherwise it is set to GONE
    // and takes no space.
    if (leftIconResId != -1) {
      leftIcon.setImageResource(leftIconResId)
      leftIcon.visibility = View.VISIBLE
    } else {
      leftIcon.visibility = View.GONE
    }

    if (rightIconResId != -1) {
      rightIcon.setImageResource(rightIconResId)
      rightIcon.visibility = View.VISIBLE
    } else {
      rightIcon.visibility = View.GONE
    }
  }
}
