/*
 * Passes each emitted Int colour to setTint on the PudoMarkerView given at construction.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.views.PudoMarkerView

import io.reactivex.rxjava3.functions.Consumer

class TintConsumer(
    private val view: PudoMarkerView
) : Consumer<Int> {

    override fun accept(color: Int) {
        view.setTint(color)
    }
}
