/*
 * Holds the display state of one on-demand ride card: texts, ride status, ETA kind and colour, and
 * flags for which controls show. With no arguments it describes a loading card with its header
 * shown and every option hidden. The var properties can change after construction, and equals and
 * copy cover every constructor property.
 */
package com.ixnonia.android.rider.card.ondemandride

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View

/**
 * View model of an on-demand ride card.
 */
data class OnDemandRideCardViewModel(
    val dropoff: String = "",
    val agencyAndService: String = "",
    var status: ondemand.RideStatus = ondemand.RideStatus.LOADING,
    val statusText: String = "",
    val statusContentDescription: String = "",
    val eta: String = "",
    val etaType: ondemand.EtaType = ondemand.EtaType.NONE,
    val etaIconColor: Int = Color.BLACK,
    val pickupDateTimeLabel: String = "",
    val pickupAddress: String = "",
    val fareStatus: String = "",
    val showPayOnVehicle: Boolean = false,
    var showHeader: Boolean = true,
    val showEta: Boolean = false,
    var showCancelOption: Boolean = false,
    var showDismissOption: Boolean = false,
    var showOverflowMenu: Boolean = false,
    var showPayWithTokenTransit: Boolean = false,
    var rideStatusContainerIsEnabled: Boolean = false,

    var rideStatusInfoIconVisibility: Int = View.GONE,
    var rideStatusInfoIconDrawable: Drawable? = null
) {
    /**
     * VERSION belongs to the class, not to each instance, so it plays no part in equals, hashCode
     * or copy.
     */
    companion object {
        const val VERSION = 8
    }
}
