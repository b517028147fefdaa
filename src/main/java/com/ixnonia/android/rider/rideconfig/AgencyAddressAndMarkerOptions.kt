/*
 * Pairs an agency address with Google Maps marker options as one value.
 */
package com.ixnonia.android.rider.rideconfig

import com.google.android.gms.maps.model.MarkerOptions
import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress

data class AgencyAddressAndMarkerOptions(val address: AgencyAddress, val markerOptions: MarkerOptions)
