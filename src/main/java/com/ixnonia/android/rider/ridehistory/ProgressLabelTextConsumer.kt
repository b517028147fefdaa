/*
 * Writes each text value from the view model stream into the progress label.
 */
package com.ixnonia.android.rider.ridehistory

import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer

internal class ProgressLabelTextConsumer(private val progressLabel: TextView) : Consumer<CharSequence> {
    override fun accept(text: CharSequence) {
        progressLabel.text = text
    }
}
