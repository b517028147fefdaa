/*
 * Holds pickup, dropoff, dimming and optional stroke regions as JSON objects, plus map bounds that
 * can be reassigned.
 */
package com.ixnonia.android.rider.data

import com.google.android.gms.maps.model.LatLngBounds

import org.json.JSONObject

data class RegionsAndBounds (
    val pickup: JSONObject,
    val dropoff: JSONObject,
    val dimmingRegions: List<JSONObject>,
    val strokeRegion: JSONObject?,
    var bounds: LatLngBounds
) {
}
