/*
 * Built for each state by ConfirmPickupModel.buildViewModel, one field at a time from
 * ConfirmPickupMapper. Only the map center, address marker and dimming layers are nullable.
 */
package com.ixnonia.android.rider.rideconfig.confirmpickup

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

data class ConfirmPickupViewModel(
    val mapCenter: LatLng?,
    val addressMarker: MarkerOptions?,
    val toolbarBackgroundColor: Int,
    val toolbarForegroundColor: Int,
    val pickupMarkerColor: Int,
    val pickupMarkerContrastingColor: Int,
    val confirmPickupButtonTitleResId: Int,
    val confirmPickupButtonSubtitle: String,
    val confirmPickupButtonColorRes: Int,
    val confirmPickupButtonTitleColorRes: Int,
    val confirmPickupButtonSubtitleColorRes: Int,
    val confirmPickupButtonEnabled: Boolean,
    val dimmingAndStrokeLayers: ConfirmPickupMapper.DimmingAndStrokeLayers?
)
