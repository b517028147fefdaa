/*
 * Forwards each Boolean it receives, unchanged, to the view's showErrorSnackbar call.
 */
package com.ixnonia.android.rider.dashboard.routes

import io.reactivex.rxjava3.functions.Consumer

class BooleanConsumer(private val view: RoutesView) : Consumer<Boolean> {
    override fun accept(isTripActive: Boolean) {
        view.showErrorSnackbar(isTripActive)
    }
}
