/*
 * Sorts a list of service announcements into display order for the detail screen and returns a new
 * list. The model uses it as an RxJava map step, so each emitted alert list is reordered before
 * the shown index is looked up in it.
 */
package com.ixnonia.android.rider.serviceannouncementdetail

import com.ixnonia.android.rider.data.ServiceAnnouncement
import io.reactivex.rxjava3.functions.Function

/**
 * [Function] used to sort fixed route alerts by priority followed by starting time, and
 * on-demand announcements by starting time, newest first.
 */
internal object AlertSorter : Function<List<ServiceAnnouncement>, List<ServiceAnnouncement>> {
    override fun apply(t: List<ServiceAnnouncement>): List<ServiceAnnouncement> {
        return t.sortedWith { a1, a2 -> compareAnnouncements(a1, a2) }
    }

    private fun compareAnnouncements(
        a1: ServiceAnnouncement,
        a2: ServiceAnnouncement
    ): Int {
        // Both sides must be the same subtype. A list that mixes fixed route alerts with on-demand
        // announcements throws IllegalStateException at the first mixed comparison.
        return when {
            a1 is ServiceAnnouncement.FixedRouteServiceAlert && a2 is ServiceAnnouncement.FixedRouteServiceAlert -> {
                if (a1.priority != a2.priority) {
                    a2.priority.compareTo(a1.priority)
                } else {
                    a2.startAt.compareTo(a1.startAt)
                }
            }
            a1 is ServiceAnnouncement.OnDemandAnnouncement && a2 is ServiceAnnouncement.OnDemandAnnouncement -> {
                a2.startTime.compareTo(a1.startTime)
            }
            else -> throw IllegalStateException("Developer error, this should never happen with this comparator")
        }
    }
}
