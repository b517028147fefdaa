/*
 * Consumer that sets its View's visibility from each Number after toInt; it expects View.VISIBLE,
 * INVISIBLE or GONE.
 */
package com.ixnonia.android.rider.rideconfig

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

internal class ViewVisibilityIntConsumer(private val view: View) : Consumer<Number> {
    override fun accept(visibility: Number) {
        view.visibility = visibility.toInt()
    }
}
