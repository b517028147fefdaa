/*
 * Passes each emitted String to setText on the PudoMarkerView held from construction, once per
 * emission.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.views.PudoMarkerView

import io.reactivex.rxjava3.functions.Consumer

class TitleTextConsumer(
    private val view: PudoMarkerView
) : Consumer<String> {

    override fun accept(title: String) {
        view.setText(title)
    }
}
