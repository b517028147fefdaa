/*
 * Consumer that writes each CharSequence into its TextView through setText, replacing any text
 * shown before.
 */
package com.ixnonia.android.rider.rideconfig

import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer

internal class TextViewCharSequenceConsumer(private val view: TextView) : Consumer<CharSequence> {
    override fun accept(sequence: CharSequence) {
        view.setText(sequence)
    }
}
