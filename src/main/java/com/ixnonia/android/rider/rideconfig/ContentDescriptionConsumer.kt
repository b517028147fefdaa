/*
 * Sets each emitted String as the wrapped PudoMarkerView's content description, replacing whatever
 * the previous emission set.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.views.PudoMarkerView

import io.reactivex.rxjava3.functions.Consumer

class ContentDescriptionConsumer(
    private val view: PudoMarkerView
) : Consumer<String> {

    override fun accept(contentDescription: String) {
        view.contentDescription = contentDescription
    }
}
