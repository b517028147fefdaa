/*
 * Screen host that reads an AnnouncementDetail from its extras bundle and hands it to the injected
 * presenter to display.
 */
package com.ixnonia.android.rider.announcementdetail

import android.os.Bundle
import com.ixnonia.android.rider.base.PresenterActivity
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class AnnouncementDetailActivity @Inject constructor() : PresenterActivity() {
    @Inject
    lateinit var detailPresenter: AnnouncementDetailPresenter

    override fun handleExtras(extras: Bundle) {
        super.handleExtras(extras)

        // A missing extra is skipped, so render is never called from here; super runs first.
        extras.getParcelable<AnnouncementDetail>(ANNOUNCEMENT_DETAIL_EXTRA)?.let {
            detailPresenter.showAnnouncement(it)
        }
    }

    /**
     * Returns the injected instance, so injection must finish before this is called.
     */
    override fun createPresenter(): AnnouncementDetailPresenter = detailPresenter

    companion object {
        @JvmField
        val ANNOUNCEMENT_DETAIL_EXTRA = "announcement_detail"
    }
}
