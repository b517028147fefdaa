/*
 * Passes each list of vehicle MarkerOptions to the view; the presenter subscribes it only between
 * onResume and onPause.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.rxjava3.functions.Consumer

class VehicleMarkersConsumer(private val view: RoutesView) : Consumer<List<MarkerOptions>> {
    override fun accept(markers: List<MarkerOptions>) {
        view.setVehicleMarkerOptions(markers)
    }
}
