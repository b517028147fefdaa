/*
 * Forwards each emitted Int colour to setDrawablesTint on the PudoMarkerView held since
 * construction, one call per emission.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.views.PudoMarkerView

import io.reactivex.rxjava3.functions.Consumer

class MarkerDrawablesTintConsumer(
    private val view: PudoMarkerView
) : Consumer<Int> {

    override fun accept(color: Int) {
        view.setDrawablesTint(color)
    }
}
