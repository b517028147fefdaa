/*
 * Settings screen fragment that hands the base class the injected SettingsPresenter; injection
 * must happen before createPresenter runs, or the lateinit read throws.
 */
package com.ixnonia.android.rider.dashboard.settings

import com.ixnonia.android.rider.base.PresenterFragment
import com.ixnonia.android.rider.base.ViewPresenter
import javax.inject.Inject

class SettingsFragment : PresenterFragment() {

    @Inject
    lateinit var settingsPresenter: SettingsPresenter

    override fun createPresenter(): ViewPresenter<*, *> {
        return settingsPresenter
    }
}
