/*
 * Holds the selected stop id, null if none, plus unselected and selected marker icons.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.google.android.gms.maps.model.BitmapDescriptor

data class StopMarkerBitmapDescriptors(
    val selectedStopId: Int?,
    var unselectedBitmapDescriptor: BitmapDescriptor,
    var selectedBitmapDescriptor: BitmapDescriptor,
)
