/*
 * Consumer that forwards each string to setContentDescription on the PudoMarkerView; the view
 * given at construction is its only target.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.views.PudoMarkerView
import io.reactivex.rxjava3.functions.Consumer

internal class PudoMarkerDescriptionConsumer(
    private val view: PudoMarkerView
) : Consumer<String> {
    override fun accept(text: String) {
        view.setContentDescription(text)
    }
}
