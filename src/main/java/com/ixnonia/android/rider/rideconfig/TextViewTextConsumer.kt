/*
 * Consumer that sets its TextView's text to each incoming CharSequence, overwriting the previous
 * text every time.
 */
package com.ixnonia.android.rider.rideconfig

import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer

internal class TextViewTextConsumer(private val view: TextView) : Consumer<CharSequence> {
    override fun accept(sequence: CharSequence) {
        view.setText(sequence)
    }
}
