/*
 * Applies each visibility value from the view model stream directly to the given progress bar.
 */
package com.ixnonia.android.rider.ridehistory

import android.widget.ProgressBar
import io.reactivex.rxjava3.functions.Consumer

internal class ProgressBarVisibilityConsumer(private val progressBar: ProgressBar) : Consumer<Int> {
    override fun accept(visibility: Int) {
        progressBar.visibility = visibility
    }

}
