/*
 * Holds nullable voting-location dialog text; button visibility defaults to View.GONE unless
 * given.
 */
package com.ixnonia.android.rider.dashboard.routes

import android.view.View

data class VotingLocationDialogParams(
    val title: String?,
    val details: String?,
    val url: String?,
    val buttonText: String?,
    val buttonVisibility: Int = View.GONE,
)
