/*
 * Applies each emitted Int colour as the text colour of the wrapped PudoMarkerView via
 * setTextColor.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.views.PudoMarkerView

import io.reactivex.rxjava3.functions.Consumer

class LabelTextColorConsumer(
    private val view: PudoMarkerView
) : Consumer<Int> {

    override fun accept(color: Int) {
        view.setTextColor(color)
    }
}
