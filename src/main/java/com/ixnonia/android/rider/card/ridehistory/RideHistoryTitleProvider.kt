/*
 * Produces the ride-history card title by filling a localized template with a fixed argument, and
 * the getter re-reads it on every access.
 */
package com.ixnonia.android.rider.card.ridehistory

import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.TextFormatter
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class RideHistoryTitleProvider @Inject constructor(
        private val stringFormatUtils: TextFormatter
) {
    val title: String get() = stringFormatUtils.getLocalizedString(R.string.ride_history_card_title, "OnDemand")
}
