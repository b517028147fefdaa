/*
 * Drives the ride-history card by binding the model's state to an attached view holder and turning
 * card taps into an analytics event followed by opening ride history. Both subscriptions go into
 * one CompositeDisposable, so disposing the returned value stops them together.
 */
package com.ixnonia.android.rider.card.ridehistory

import com.ixnonia.android.rider.base.BasePresenter
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class RideHistoryCardPresenter @Inject constructor(
        model: RideHistoryModel,
        private val logger: AnalyticsLogger,
        private val activityLaunchUtils: ActivityNavigator
) : BasePresenter<RideHistoryModel, RideHistoryCardViewHolder>(model) {

    override val viewType: Int get() = VIEW_TYPE

    override fun createDisposable(view: RideHistoryCardViewHolder): Disposable = CompositeDisposable().apply {
        view.clicks()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { logger.logEvent(AnalyticsLogger.AnalyticsEvent.ME_TAB_RIDE_HISTORY_CARD_PRESSED) }
                .subscribe { activityLaunchUtils.openRideHistory() }
                .addTo(this)

        model.state
                .subscribe(view::bindViewModel)
                .addTo(this)
    }

    companion object {
        const val VIEW_TYPE = 7
    }
}
