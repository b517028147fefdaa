/*
 * Sets each emitted CharSequence as the text of the TextView given at construction.
 */
package com.ixnonia.android.rider.rideconfig

import android.widget.TextView

import io.reactivex.rxjava3.functions.Consumer

class TextViewConsumer(
    private val view: TextView
) : Consumer<CharSequence> {

    override fun accept(text: CharSequence) {
        view.text = text
    }
}
