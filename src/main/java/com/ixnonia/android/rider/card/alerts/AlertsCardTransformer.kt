/*
 * Builds the card's text from the number of unread announcements and colors it with the default
 * group's primary color. The true count chooses the plural form, while the shown number passes
 * through formatCappedCount.
 */
package com.ixnonia.android.rider.card.alerts

import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.room.entities.Announcement
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.formatCappedCount
import javax.inject.Inject

/**
 * Turns the announcements of the rider's agencies into the alerts card's view model.
 */
class AlertsCardTransformer @Inject constructor(
    private val stringFormatUtils: TextFormatter,
    private val colorUtils: ThemeColors
) {

    /**
     * An empty list gives a count of zero, so the card still shows text, in the zero plural form.
     */
    fun toViewModel(announcements: List<Announcement>): AlertsCardViewModel {
        // Counted like the On-Demand tab's banner: unread only, capped at 9999.
        val unread = announcements.count { !it.isRead }
        return AlertsCardViewModel(
            text = stringFormatUtils.quantityStringArgs(R.plurals.unreadAnnouncements, unread,
                formatCappedCount(unread, 9999)),
            textColor = colorUtils.getDefaultGroup().primary
        )
    }
}
