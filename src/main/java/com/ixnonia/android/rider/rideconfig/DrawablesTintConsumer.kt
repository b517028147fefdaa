/*
 * Passes each emitted Int colour to setDrawablesTint on the PudoMarkerView supplied at
 * construction.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.views.PudoMarkerView

import io.reactivex.rxjava3.functions.Consumer

class DrawablesTintConsumer(
    private val view: PudoMarkerView
) : Consumer<Int> {

    override fun accept(color: Int) {
        view.setDrawablesTint(color)
    }
}
