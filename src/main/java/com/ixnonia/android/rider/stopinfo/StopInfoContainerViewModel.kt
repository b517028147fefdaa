/*
 * Holds the values for one stop-info card as plain data: drawable and color ints, visibility
 * flags, text, the arrival rows, and buy-pass icon visibility, which StopInfoView.bindViewModel
 * applies.
 */
package com.ixnonia.android.rider.stopinfo

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class StopInfoContainerViewModel(
    @DrawableRes val stopAlertBellIcon: Int,
    val stopAlertIconVisibility: Int,
    val stopAlertIconContentDescription: String,
    @ColorInt val stopAlertIconColor: Int,
    @ColorInt val iconColor: Int,
    val stopName: String,
    val distanceString: String,
    val isClosestVisibility: Int,
    val arrivalRows: List<StopInfoArrivalRow>,
    val buyPassIconVisibility: Int
)
