/*
 * Passes each list of route row view models to the view's setRouteListRows without changing it.
 */
package com.ixnonia.android.rider.dashboard.routes

import io.reactivex.rxjava3.functions.Consumer

class RouteListRowsConsumer(private val view: RoutesView) : Consumer<List<RoutesTabRouteViewModel>> {
    override fun accept(rows: List<RoutesTabRouteViewModel>) {
        view.setRouteListRows(rows)
    }
}
