/*
 * Exposes the injected presenter as a generic PresenterItem. Because presenter is lateinit,
 * reading presenterDelegate before injection throws UninitializedPropertyAccessException.
 */
package com.ixnonia.android.rider.card.feedback

import com.ixnonia.android.rider.base.PresenterAdapter.PresenterItem
import javax.inject.Inject

/**
 * Holds the feedback card presenter, set by field injection (FeedbackPresenterMembersInjector).
 */
class FeedbackCardInjector @Inject constructor() {
    @Inject
    lateinit var presenter: FeedbackCardPresenter

    val presenterDelegate: PresenterItem
        get() = presenter
}
