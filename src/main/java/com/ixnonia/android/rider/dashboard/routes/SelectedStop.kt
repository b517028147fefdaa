/*
 * Wraps one mutable, nullable StopInfo so the stop can be replaced.
 */
package com.ixnonia.android.rider.dashboard.routes

data class SelectedStop(
    var stop: StopInfo?
)
