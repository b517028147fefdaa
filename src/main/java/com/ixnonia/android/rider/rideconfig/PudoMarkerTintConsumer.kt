/*
 * Consumer that passes each Number to setTint on the PudoMarkerView after toInt, so non-Int
 * numbers are narrowed first.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.views.PudoMarkerView
import io.reactivex.rxjava3.functions.Consumer

internal class PudoMarkerTintConsumer(
    private val view: PudoMarkerView
) : Consumer<Number> {
    override fun accept(tint: Number) {
        view.setTint(tint.toInt())
    }
}
