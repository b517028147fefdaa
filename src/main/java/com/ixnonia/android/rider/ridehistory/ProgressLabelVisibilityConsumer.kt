/*
 * Applies each visibility value from the view model stream to the progress label view.
 */
package com.ixnonia.android.rider.ridehistory

import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer

internal class ProgressLabelVisibilityConsumer(private val progressLabel: TextView) : Consumer<Int> {
    override fun accept(visibility: Int) {
        progressLabel.visibility = visibility
    }

}
