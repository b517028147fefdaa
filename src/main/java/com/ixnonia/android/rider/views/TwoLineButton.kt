/*
 * Inflates a two-text layout into a vertical, centered LinearLayout with a bordered ripple
 * background, filling the title and subtitle from the first two TwoLineButton styleable
 * attributes. Both TextViews are public, so callers can change their text after inflation.
 */
package com.ixnonia.android.rider.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixnonia.android.rider.R

class TwoLineButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet
) : LinearLayout(context, attrs) {

  val title: TextView
  val subtitle: TextView

  init {
    View.inflate(context, R.layout.view_two_line_button, this)
    title = findViewById(R.id.alert_button_title)
    subtitle = findViewById(R.id.alert_button_subtitle)
    val typedAttrs = context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.TwoLineButton, 0, 0
    )
    // A missing attribute leaves the layout's own text unchanged, and the finally block recycles
    // the TypedArray even if reading throws.
    try {
      typedAttrs.getString(0)?.also { title.text = it }
      typedAttrs.getString(1)?.also { subtitle.text = it }
    } finally {
      typedAttrs.recycle()
    }
    orientation = VERTICAL
    gravity = Gravity.CENTER_HORIZONTAL
    background =
        ContextCompat.getDrawable(context, R.drawable.ripple_rounded_bordered)
  }
}
