/*
 * Consumer that converts each Number with toInt and stores it as its View's visibility constant.
 */
package com.ixnonia.android.rider.rideconfig

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

internal class ViewVisibilityConsumer(private val view: View) : Consumer<Number> {
    override fun accept(visibility: Number) {
        view.visibility = visibility.toInt()
    }
}
