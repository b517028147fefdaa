/*
 * Passes each list of stop marker options to the view's setStopMarkers without changing it.
 */
package com.ixnonia.android.rider.dashboard.routes

import io.reactivex.rxjava3.functions.Consumer

class StopMarkersConsumer(private val view: RoutesView) : Consumer<List<StopMarkerOptions>> {
    override fun accept(markers: List<StopMarkerOptions>) {
        view.setStopMarkers(markers)
    }
}
