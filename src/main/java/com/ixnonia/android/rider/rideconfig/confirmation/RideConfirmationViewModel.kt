/*
 * Holds the preformatted strings, colour ints and visibility flags that
 * RideConfirmationView.bindViewModel copies onto its widgets, so the view itself does no
 * formatting or decisions.
 */
package com.ixnonia.android.rider.rideconfig.confirmation

/**
 * Visibility fields hold View.GONE or View.VISIBLE values and colours are Android colour ints. As
 * a data class, two instances with equal fields compare equal.
 */
data class RideConfirmationViewModel(
    val buttonSubtitle: String,
    val confirmationButtonBackgroundColor: Int,
    val confirmationButtonTextColor: Int,
    val pickupLocationName: String,
    val pickupLocationAddress: String,
    val dropoffLocationName: String,
    val dropoffLocationAddress: String,
    val passengerCountText: String,
    val wheelchairAccommodationText: String,
    val bicycleAccommodationText: String,
    val pickupAddressLineVisibility: Int,
    val dropoffAddressLineVisibility: Int,
    val bicycleAccommodationVisibility: Int,
    val wheelchairAccommodationVisibility: Int,
    val requestedPickupTime: String,
    val requestedPickupDate: String,
    val pickupDateVisibility: Int
)
