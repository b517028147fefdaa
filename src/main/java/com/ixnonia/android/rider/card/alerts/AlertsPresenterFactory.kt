/*
 * Each read calls Provider.get, so no presenter is created until one is first requested.
 */
package com.ixnonia.android.rider.card.alerts

import javax.inject.Provider
import javax.inject.Inject

/**
 * Hands out the alerts card presenter. The provider is resolved on each read of [presenter].
 */
class AlertsPresenterFactory @Inject constructor(
    private val presenterProvider: Provider<AlertsCardPresenter>
) {
    val presenter: AlertsCardPresenter
        get() = presenterProvider.get()
}
