/*
 * Turns the shared feedback state into view models and submission parameters. bindSubscriptions
 * hands the view's type and agency selections and submitSignal to FeedbackStateSource, which
 * publishes state. stateStream maps each state through buildViewState, and feedbackParams maps it
 * through the mapper's toDetailsModel. markSubmitted pushes true into submitSignal, a
 * PublishSubject that does not replay, so values sent while nothing is subscribed are dropped.
 */
package com.ixnonia.android.rider.feedback

import com.ixnonia.android.rider.api.ixnonia.response.User
import com.ixnonia.android.rider.util.FeedbackParams
import com.ixnonia.android.rider.util.TokenManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import network.TranslocApi
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class FeedbackModel @Inject constructor(
    private val transformer: FeedbackViewStateMapper,
    private val api: TranslocApi,
    private val authUtil: TokenManager,
    private val feedbackStateSource: FeedbackStateSource
) {
    val submitSignal = PublishSubject.create<Boolean>()
    val stateStream =
        feedbackStateSource.state.map { feedbackState -> buildViewState(feedbackState) }

    fun bindSubscriptions(
        onFeedbackTypeSelected: Observable<FeedbackType>,
        onAgencyOrServiceSelected: Observable<AgencyOrServiceOption>
    ) = feedbackStateSource.bind(
        onFeedbackTypeSelected,
        onAgencyOrServiceSelected,
        submitSignal
    )

    /**
     * This is re-evaluated on each access. With an empty token it completes without emitting and
     * makes no user request.
     */
    val currentUser: Observable<User>
        get() {
            val token = authUtil.getToken()
            return if (token.isNotEmpty()) {
                api.getUser(token)
            } else {
                Observable.empty<User>()
            }
        }
    /**
     * This is also built anew on each access from the state source's stream.
     */
    val feedbackParams: Observable<FeedbackParams>
        get() = feedbackStateSource.state.map<FeedbackParams>(transformer::toDetailsModel)

    /**
     * Subtitles and hint text come from the mapper without the state, so only visibility, options
     * and button enablement change with feedbackState.
     */
    private fun buildViewState(feedbackState: FeedbackState): FeedbackViewModel {
        return FeedbackViewModel(
            agencyOrServiceVisibility = transformer.getDetailsVisibility(feedbackState),
            agenciesOrServiceOptions = feedbackState.agencyOrServiceOptions,
            nextButtonEnabled = transformer.isSubmitEnabled(feedbackState),
            formGroupVisibility = transformer.getNotSubmittedVisibility(feedbackState),
            formSubtitle = transformer.getRideFeedbackTitle(),
            confirmationGroupVisibility = transformer.getSubmittedVisibility(feedbackState),
            confirmationSubtitle = transformer.getDriverFeedbackTitle(),
            agencyOrServiceHintText = transformer.getOnDemandLabel()
        )
    }

    fun markSubmitted() {
        submitSignal.onNext(true)
    }
}
