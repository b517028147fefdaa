package com.ixnonia.android.rider.rideconfig

import android.graphics.drawable.Drawable

/**
 * The service header's title and subtitle with its colors; icon is set only for a service exception.
 */
data class ServiceHeader(
    val title: String,
    val subtitle: String,
    val textColor: Int,
    val backgroundColor: Int,
    val icon: Drawable?
)
