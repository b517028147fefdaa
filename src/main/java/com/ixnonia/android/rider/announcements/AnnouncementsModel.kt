/*
 * Model for the announcement list that derives every screen stream from the repository's
 * announcements stream through the mapper. buildObservables combines that stream with the stream
 * of selected ids passed in by the caller.
 */
package com.ixnonia.android.rider.announcements

import di.ScreenScope
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.sources.AnnouncementRepository
import com.ixnonia.android.rider.util.TextFormatter
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

@ScreenScope
class AnnouncementsModel @Inject constructor(
    private val announcementsSource: AnnouncementRepository,
    val transformer: AnnouncementListMapper,
    val stringFormatUtils: TextFormatter,
) : BaseModel() {
    // Just emit once on subscribe
    val initialTrigger: Observable<Unit> = Observable.just(Unit)
    /**
     * Unread-count text for the header, recomputed on each announcements emission.
     */
    val headerText: Observable<String> = announcementsSource
        .announcements
        .map { transformer.buildUnreadCountText(it) }

    fun buildObservables(selectedAnnouncementId: Observable<String>): AnnouncementsObservables {
        val rows = announcementsSource.announcements.map { transformer.buildListItems(it) }
        val emptyStateVisible = announcementsSource.announcements.map { transformer.hasNoAnnouncements(it) }
        // Each selected id is looked up in the latest announcement list; selections made before
        // the first list arrives are dropped.
        val announcementDetail = selectedAnnouncementId.withLatestFrom(announcementsSource.announcements) { id, latestAnnouncements ->
            transformer.findAnnouncementDetail(id, latestAnnouncements)
        }
        return AnnouncementsObservables(rows, emptyStateVisible, announcementDetail)
    }
}
