/*
 * Animates the map to each LatLngAndZoom it receives; the presenter feeds it the model's place
 * position stream.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.ixnonia.android.rider.data.LatLngAndZoom
import io.reactivex.rxjava3.functions.Consumer

class MapPositionConsumer(private val view: RoutesView) : Consumer<LatLngAndZoom> {
    override fun accept(position: LatLngAndZoom) {
        view.animateToLatLngZoom(position)
    }
}
