package com.ixnonia.android.rider.ridedetail

import android.graphics.drawable.Drawable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideCardViewModel

/**
 * State shown on the ride detail screen: map markers, toolbar and next stop information.
 */
data class RideDetailViewModel(
    val rideCardViewModel: OnDemandRideCardViewModel,
    val pickupLatLng: LatLng?,
    val pickupMarkerText: String,
    val pickupMarkerContentDescription: String,
    val pickupMarkerColor: Int,
    val pickupContrastingColor: Int,
    val pickupMarkerInfoIconVisibility: Int,
    val pickupMarkerIsEnabled: Boolean,
    val dropoffLatLng: LatLng?,
    val dropoffMarkerText: String,
    val dropoffMarkerContentDescription: String,
    val dropoffMarkerColor: Int,
    val dropoffContrastingColor: Int,
    val dropoffMarkerInfoIconVisibility: Int,
    val dropoffMarkerIsEnabled: Boolean,
    val vehicleMarker: MarkerOptions?,
    val showVehicleMarker: Boolean,
    val showMyLocation: Boolean,
    val showOverflowMenu: Boolean,
    val showCancelOption: Boolean,
    val toolbarBackgroundColor: Int,
    val toolbarForegroundColor: Int,
    val toolbarTitle: String,
    val toolbarAndContactAgencySubtitle: String,
    val nextStopText: String,
    val nextStopVisibility: Int,
    val nextStopAndContactAgencyTextColor: Int,
    val nextStopAndContactAgencyBackgroundColor: Int,
    val nextStopIcon: Drawable?,
    val contactAgencyVisibility: Int,
)
