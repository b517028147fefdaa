/*
 * Combiner that discards the tapped Int and returns the latest Boolean unchanged.
 */
package com.ixnonia.android.rider.dashboard.routes

import io.reactivex.rxjava3.functions.BiFunction

object ShowMessageFunction : BiFunction<Int, Boolean, Boolean> {
    override fun apply(ignoredInt: Int, showMessage: Boolean): Boolean {
        return showMessage
    }
}
