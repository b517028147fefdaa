/*
 * Supplies the injected OnDemandPresenter as the screen's presenter, so injection must finish
 * before createPresenter runs or the lateinit read throws.
 */
package com.ixnonia.android.rider.dashboard.ondemand

import com.ixnonia.android.rider.base.PresenterFragment
import com.ixnonia.android.rider.base.ViewPresenter
import javax.inject.Inject

class OnDemandFragment: PresenterFragment() {

    @Inject lateinit var onDemandPresenter: OnDemandPresenter

    override fun createPresenter(): ViewPresenter<*, *> {
        return onDemandPresenter
    }

}
