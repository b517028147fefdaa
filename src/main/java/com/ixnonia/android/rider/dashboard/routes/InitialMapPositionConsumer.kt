/*
 * Passes each LatLngAndZoom to the view's setInitialMapPosition; the presenter subscribes it
 * behind take(1), so it runs at most once per start.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.ixnonia.android.rider.data.LatLngAndZoom
import io.reactivex.rxjava3.functions.Consumer

class InitialMapPositionConsumer(private val view: RoutesView) : Consumer<LatLngAndZoom> {
    override fun accept(position: LatLngAndZoom) {
        view.setInitialMapPosition(position)
    }
}
