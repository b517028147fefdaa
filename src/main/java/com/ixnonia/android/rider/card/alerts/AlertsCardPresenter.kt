/*
 * Binds the alerts card. Each tap logs an analytics event and then opens the announcements screen.
 * The model's state is computed on the injected scheduler and bound to the holder on the main
 * thread. Both subscriptions share one CompositeDisposable, so disposing it unbinds the card.
 */
package com.ixnonia.android.rider.card.alerts

import com.ixnonia.android.rider.base.BasePresenter
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class AlertsCardPresenter @Inject constructor(
    model: AlertsCardModel,
    private val activityLaunchUtils: ActivityNavigator,
    private val scheduler: Scheduler,
    private val logger: AnalyticsLogger
) : BasePresenter<AlertsCardModel, AlertsCardViewHolder>(model) {

    override val viewType: Int get() = VIEW_TYPE

    override fun createDisposable(view: AlertsCardViewHolder): Disposable = CompositeDisposable().apply {
        view.clicks()
            .doOnNext { logger.logEvent(AnalyticsLogger.AnalyticsEvent.ME_TAB_ALERTS_CARD_PRESSED) }
            .subscribe { activityLaunchUtils.openAnnouncements() }
            .addTo(this)

        // bindViewModel sets text and color on views, which is why the results are moved to the
        // main thread first.
        model.state
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::bindViewModel)
            .addTo(this)
    }

    companion object {
        /**
         * Returned as viewType; MeCardAdapter builds an AlertsCardViewHolder for it.
         */
        const val VIEW_TYPE = 6
    }
}
