/*
 * Consumer that hands each emitted CharSequence to setText on its one TextView, so the latest
 * value wins.
 */
package com.ixnonia.android.rider.rideconfig

import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer

internal class TextViewSequenceConsumer(private val view: TextView) : Consumer<CharSequence> {

    override fun accept(sequence: CharSequence) {
        view.setText(sequence)
    }
}
