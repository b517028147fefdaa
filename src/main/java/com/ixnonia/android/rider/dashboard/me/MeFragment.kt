/*
 * Hosts the Me presenter and asks it to refresh whenever the fragment resumes while visible or
 * becomes unhidden.
 */
package com.ixnonia.android.rider.dashboard.me

import com.ixnonia.android.rider.base.PresenterFragment
import com.ixnonia.android.rider.base.ViewPresenter
import javax.inject.Inject

class MeFragment : PresenterFragment() {
    @Inject
    lateinit var mePresenter: MePresenter

    override fun createPresenter(): ViewPresenter<*, *> = mePresenter

    override fun onResume() {
        super.onResume()
        // onResume also runs while the fragment is hidden, so the check skips that case; becoming
        // visible again is handled by onHiddenChanged.
        if (isVisible) {
            mePresenter.refresh()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mePresenter.refresh()
        }
    }
}
