/*
 * Screen host for the announcement list, with its presenter field-injected.
 */
package com.ixnonia.android.rider.announcements

import com.ixnonia.android.rider.base.PresenterActivity
import javax.inject.Inject

class AnnouncementsActivity : PresenterActivity() {
    @Inject lateinit var announcementsPresenter: AnnouncementsPresenter

    /**
     * Returns the injected instance, which must be set before this is called.
     */
    override fun createPresenter(): AnnouncementsPresenter = announcementsPresenter
}
