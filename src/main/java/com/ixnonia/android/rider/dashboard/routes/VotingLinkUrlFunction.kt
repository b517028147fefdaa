/*
 * Combiner that ignores the Unit tap and returns the latest string.
 */
package com.ixnonia.android.rider.dashboard.routes

import io.reactivex.rxjava3.functions.BiFunction

object VotingLinkUrlFunction : BiFunction<Unit, String, String> {
    override fun apply(unit: Unit, url: String): String {
        return url
    }
}
