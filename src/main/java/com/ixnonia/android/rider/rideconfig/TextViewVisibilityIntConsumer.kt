/*
 * Consumer that narrows each Number with toInt and assigns it as its TextView's visibility, such
 * as View.GONE.
 */
package com.ixnonia.android.rider.rideconfig

import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer

internal class TextViewVisibilityIntConsumer(private val view: TextView) : Consumer<Number> {
    override fun accept(visibility: Number) {
        view.visibility = visibility.toInt()
    }
}
