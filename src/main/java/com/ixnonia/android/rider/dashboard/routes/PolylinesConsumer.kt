/*
 * Hands each nested list of PolylineOptions to the view's setPolylines as received, without
 * filtering or flattening it.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.google.android.gms.maps.model.PolylineOptions
import io.reactivex.rxjava3.functions.Consumer

class PolylinesConsumer(private val view: RoutesView) : Consumer<List<List<PolylineOptions>>> {
    override fun accept(polylines: List<List<PolylineOptions>>) {
        view.setPolylines(polylines)
    }
}
