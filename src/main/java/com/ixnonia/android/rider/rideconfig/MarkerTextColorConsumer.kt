/*
 * Sends each emitted Int colour to setTextColor on the PudoMarkerView passed in at construction.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.views.PudoMarkerView

import io.reactivex.rxjava3.functions.Consumer

class MarkerTextColorConsumer(
    private val view: PudoMarkerView
) : Consumer<Int> {

    override fun accept(color: Int) {
        view.setTextColor(color)
    }
}
