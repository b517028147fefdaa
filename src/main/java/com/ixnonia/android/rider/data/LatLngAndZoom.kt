/*
 * Pairs a map position with a camera zoom level.
 */
package com.ixnonia.android.rider.data

import com.google.android.gms.maps.model.LatLng

data class LatLngAndZoom(val latLng: LatLng, val zoom: Float)
