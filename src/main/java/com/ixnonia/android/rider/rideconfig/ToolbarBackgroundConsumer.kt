/*
 * Paints the Toolbar supplied at construction with each emitted Int via setBackgroundColor, once
 * per emission.
 */
package com.ixnonia.android.rider.rideconfig

import androidx.appcompat.widget.Toolbar

import io.reactivex.rxjava3.functions.Consumer

class ToolbarBackgroundConsumer(
    private val toolbar: Toolbar
) : Consumer<Int> {

    override fun accept(color: Int) {
        toolbar.setBackgroundColor(color)
    }
}
