/*
 * Bundle of the list screen's output streams, built by AnnouncementsModel.buildObservables: rows,
 * empty-state visibility and selected detail.
 */
package com.ixnonia.android.rider.announcements

import com.ixnonia.android.rider.announcementdetail.AnnouncementDetail
import io.reactivex.rxjava3.core.Observable

data class AnnouncementsObservables(
    val rows: Observable<List<AnnouncementListItem>>,
    val emptyStateIsVisible: Observable<Boolean>,
    val selectedAnnouncementDetail: Observable<AnnouncementDetail>,
)
