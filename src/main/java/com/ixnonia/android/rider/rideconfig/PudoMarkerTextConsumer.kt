/*
 * Consumer that pushes each emitted string into its PudoMarkerView through setText, with one fixed
 * view per instance.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.views.PudoMarkerView
import io.reactivex.rxjava3.functions.Consumer

internal class PudoMarkerTextConsumer(
    private val view: PudoMarkerView
) : Consumer<String> {

    override fun accept(text: String) {
        view.setText(text)
    }
}
