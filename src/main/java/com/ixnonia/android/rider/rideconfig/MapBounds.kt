/*
 * Pairs a lat/long bounding box with vertical and horizontal padding in pixels.
 */
package com.ixnonia.android.rider.rideconfig

import com.google.android.gms.maps.model.LatLngBounds

data class MapBounds(val bounds: LatLngBounds, val paddingVerticalPx: Int, val paddingHorizontalPx: Int)
