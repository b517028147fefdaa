/*
 * Binds the feedback card, whose only behavior is opening the feedback screen on each tap. The
 * returned Disposable is that single click subscription, so disposing it stops the card from
 * reacting.
 */
package com.ixnonia.android.rider.card.feedback

import com.ixnonia.android.rider.base.BasePresenter
import com.ixnonia.android.rider.util.ActivityNavigator
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class FeedbackCardPresenter @Inject constructor(
    model: FeedbackCardModel,
    private val activityLaunchUtils: ActivityNavigator
) : BasePresenter<FeedbackCardModel, FeedbackCardViewHolder>(model) {

    override val viewType: Int get() = VIEW_TYPE

    override fun createDisposable(view: FeedbackCardViewHolder): Disposable =
        view.clicks().subscribe { activityLaunchUtils.openFeedback() }

    companion object {
        /**
         * Returned as viewType; MeCardAdapter builds a FeedbackCardViewHolder for it.
         */
        const val VIEW_TYPE = 2
    }
}
