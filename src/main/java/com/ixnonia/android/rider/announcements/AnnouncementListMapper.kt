/*
 * Every method is a pure function of the list it is given and keeps no state between calls. All
 * date, plural and string formatting goes through the injected TextFormatter, so the header, the
 * rows and the detail format dates the same way.
 */
package com.ixnonia.android.rider.announcements

import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetail
import com.ixnonia.android.rider.room.entities.Announcement
import com.ixnonia.android.rider.util.TextFormatter
import javax.inject.Inject

/**
 * Turns the stored [Announcement]s into the list screen's rows, header text and detail.
 */
class AnnouncementListMapper @Inject constructor(
    private val timeFormatter: TextFormatter,
) {

    /**
     * The count is passed twice: once to choose the plural form and once as the shown number. For
     * example, two unread out of five gives the plural form for 2 with the argument "2", and an
     * empty list gives the form for 0.
     */
    fun buildUnreadCountText(announcements: List<Announcement>): String {
        val unreadCount = announcements.count { !it.isRead }
        return timeFormatter.quantityStringArgs(R.plurals.unreadAnnouncements, unreadCount, unreadCount.toString())
    }

    /**
     * Newest first; the last row is the one that hides its divider.
     */
    fun buildListItems(announcements: List<Announcement>): List<AnnouncementListItem> {
        // sortedByDescending is stable, so announcements with equal startAt keep their input
        // order. isLast is checked against the sorted list's last index: one announcement gives a
        // single row with isLast true, and an empty list gives no rows.
        val sorted = announcements.sortedByDescending { it.startAt }
        return sorted.mapIndexed { index, announcement ->
            AnnouncementListItem.AnnouncementItem(
                announcementId = announcement.uuid,
                headline = announcement.header,
                postedDate = timeFormatter.formatLongDate(announcement.startAt),
                isUnread = !announcement.isRead,
                isLast = index == sorted.lastIndex,
            )
        }
    }

    fun hasNoAnnouncements(announcements: List<Announcement>): Boolean = announcements.isEmpty()

    /**
     * The id comes from a row built from the same list, so it is always found there.
     */
    fun findAnnouncementDetail(announcementId: String, announcements: List<Announcement>): AnnouncementDetail {
        // first throws NoSuchElementException when no uuid in the list matches announcementId.
        val announcement = announcements.first { it.uuid == announcementId }
        return AnnouncementDetail(
            announcementId = announcement.uuid,
            title = announcement.header,
            formattedPostedBy = timeFormatter.formatString(
                R.string.alert_posted_by,
                announcement.agencyLongName,
                timeFormatter.formatLongDate(announcement.startAt)
            ),
            isUrgent = announcement.urgent,
            description = announcement.description,
        )
    }
}
