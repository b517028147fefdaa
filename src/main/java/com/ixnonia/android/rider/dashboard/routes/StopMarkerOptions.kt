/*
 * Pairs a stop with the map marker options that draw it.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.google.android.gms.maps.model.MarkerOptions

data class StopMarkerOptions(
    val stop: StopInfo,
    val markerOptions: MarkerOptions,
)
