/*
 * Consumer that sets its View's contentDescription to every emitted CharSequence, so the latest
 * value is kept.
 */
package com.ixnonia.android.rider.rideconfig

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

internal class ViewDescriptionSequenceConsumer(private val view: View) : Consumer<CharSequence> {
    override fun accept(sequence: CharSequence) {
        view.contentDescription = sequence
    }
}
