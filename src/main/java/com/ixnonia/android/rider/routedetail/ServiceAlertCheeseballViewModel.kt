/*
 * Styles a service-alert badge with an icon resource, colors and a visibility.
 */
package com.ixnonia.android.rider.routedetail

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class ServiceAlertCheeseballViewModel(
    @DrawableRes val icon: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val foregroundColor: Int,
    val visibility: Int = View.VISIBLE
) {
    /**
     * The no-argument form gives a hidden badge with zero icon and colors.
     */
    constructor() : this(0, 0, 0, View.GONE)
}
