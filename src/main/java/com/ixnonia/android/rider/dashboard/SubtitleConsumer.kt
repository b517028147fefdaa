/*
 * Rx consumer that writes each received text into the wrapped subtitle TextView.
 */
package com.ixnonia.android.rider.dashboard

import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer

internal class SubtitleConsumer(private val textView: TextView) : Consumer<CharSequence> {
    override fun accept(text: CharSequence) {
        textView.text = text
    }
}
