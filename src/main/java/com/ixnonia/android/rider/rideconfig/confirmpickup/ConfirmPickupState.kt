/*
 * Mutable pair of launch parameters and current pickup location, both null until set.
 */
package com.ixnonia.android.rider.rideconfig.confirmpickup

import com.google.android.gms.maps.model.LatLng

data class ConfirmPickupState(

  var params : ConfirmPickupParams ?= null,

  var pickupLocation: LatLng? = null
)
