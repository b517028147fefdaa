/*
 * Builds the acknowledgements screen's layout and toolbar, tinting the back arrow and the title
 * with the default theme group's primary color, and exposes taps on that arrow as a click stream.
 * The init block inflates the layout into this view first, then configures the toolbar it
 * contains.
 */
package com.ixnonia.android.rider.acknowledgements

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.ThemeColors
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class AcknowledgementsView @Inject constructor(
  activity: PresenterActivity,
  colorUtils: ThemeColors,
  drawableUtils: DrawableUtils
) : ConstraintLayout(activity), Clickable {

  private val toolbar: Toolbar

  init {
    // Inflation has to come first; before it the toolbar is not a child of this view and the
    // lookup below fails.
    View.inflate(activity, R.layout.acknowledgements_view, this)
    toolbar = findViewById(R.id.toolbar)
    toolbar.setTitle(R.string.settings_button_text_acknowledgements)

    val tintColor = colorUtils.getDefaultGroup().primary

    val navigationIcon = drawableUtils.wrapDrawable(R.drawable.arrow_back).tint(tintColor).build()
    toolbar.navigationIcon = navigationIcon

    toolbar.setTitleTextColor(tintColor)
  }

  override fun clicks(): Observable<Unit> = toolbar.navigationClicks()
}
