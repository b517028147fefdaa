/*
 * Consumer that sets its TextView's visibility from each Number via toInt; it expects
 * View.VISIBLE, INVISIBLE or GONE.
 */
package com.ixnonia.android.rider.rideconfig

import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer

internal class TextViewVisibilityConsumer(private val view: TextView) : Consumer<Number> {
    override fun accept(visibility: Number) {
        view.visibility = visibility.toInt()
    }
}
