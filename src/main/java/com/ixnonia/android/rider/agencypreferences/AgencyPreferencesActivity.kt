/*
 * Screen that hosts the agency preferences presenter, handing the injected
 * AgencyPreferencesPresenter to the base activity.
 */
package com.ixnonia.android.rider.agencypreferences

import di.ScreenScope
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.base.PresenterActivity
import javax.inject.Inject

@ScreenScope
class AgencyPreferencesActivity @Inject constructor() : PresenterActivity() {
    @Inject lateinit var presenter: AgencyPreferencesPresenter

    /**
     * presenter is lateinit, so this must run after injection or it throws
     * UninitializedPropertyAccessException.
     */
    override fun createPresenter(): BasePresenter2<AgencyPreferencesModel, AgencyPreferencesView> = presenter
}
