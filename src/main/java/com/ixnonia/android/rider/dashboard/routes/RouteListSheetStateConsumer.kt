/*
 * Forwards each integer sheet state to the view's setRouteListSheetState without checking or
 * mapping it.
 */
package com.ixnonia.android.rider.dashboard.routes

import io.reactivex.rxjava3.functions.Consumer

class RouteListSheetStateConsumer(private val view: RoutesView) : Consumer<Int> {
    override fun accept(state: Int) {
        view.setRouteListSheetState(state)
    }
}
