/*
 * Holds the display state of the alert strip. The no-argument constructor gives icon and colors of
 * zero, an empty title and GONE visibility.
 */
package com.ixnonia.android.rider.servicealertcheeto

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class ServiceAlertCheetoViewModel(
    @DrawableRes @get:DrawableRes val icon: Int,
    val title: String,
    @ColorInt val backgroundColor: Int,
    @ColorInt val foregroundColor: Int,
    val visibility: Int = View.VISIBLE
) {

    // Hidden state used when there are no alerts
    constructor() : this(0, "", 0, 0, View.GONE)
}
