/*
 * Screen fragment that supplies its injected search presenter to the base presenter fragment.
 */
package com.ixnonia.android.rider.dashboard.search

import com.ixnonia.android.rider.base.PresenterFragment
import com.ixnonia.android.rider.base.ViewPresenter
import javax.inject.Inject

class SearchFragment() : PresenterFragment() {
    @Inject
    lateinit var searchPresenter: SearchPresenter2

    /**
     * Returns the injected instance, so injection must finish before this is called.
     */
    override fun createPresenter(): ViewPresenter<*, *> {
        return searchPresenter
    }
}
