/*
 * Consumer that assigns each CharSequence as the contentDescription of its View, replacing the
 * earlier description.
 */
package com.ixnonia.android.rider.rideconfig

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

internal class ViewDescriptionConsumer(private val view: View) : Consumer<CharSequence> {
    override fun accept(sequence: CharSequence) {
        view.contentDescription = sequence
    }
}
