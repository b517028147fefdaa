/*
 * Holds text, Int colors and an optional right-side title icon for a button.
 */
package com.ixnonia.android.rider.rideconfig

import android.graphics.drawable.Drawable

data class BookRideButtonViewModel(
    val titleText: String,
    val subtitleText: String,
    val backgroundColor: Int,
    val textColor: Int,
    val titleRightIcon: Drawable?
)
