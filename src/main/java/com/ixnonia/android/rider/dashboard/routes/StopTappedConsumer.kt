/*
 * Animates the map to each tapped stop through the view's animateToStop.
 */
package com.ixnonia.android.rider.dashboard.routes

import io.reactivex.rxjava3.functions.Consumer

class StopTappedConsumer(private val view: RoutesView) : Consumer<StopInfo> {
    override fun accept(stop: StopInfo) {
        view.animateToStop(stop)
    }
}
