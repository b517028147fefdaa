/*
 * Connects the detail view to its model. Clicks on the up and down buttons step the model's index
 * backward and forward, and each view model the model produces is bound to the view on the Android
 * main thread. setAlerts forwards the alert list to the model; this may happen before or after the
 * subscription is created, since the model's subjects replay earlier values.
 */
package com.ixnonia.android.rider.serviceannouncementdetail

import com.jakewharton.rxbinding4.view.clicks
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.util.ActivityNavigator
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * [BasePresenter2] for the [ServiceAnnouncementDetailActivity].
 */
@ScreenScope
class ServiceAnnouncementDetailPresenter @Inject constructor(
    model: ServiceAnnouncementDetailModel,
    view: ServiceAnnouncementDetailView,
    activityLaunchUtils: ActivityNavigator,
    val scheduler: Scheduler
) : BasePresenter2<ServiceAnnouncementDetailModel, ServiceAnnouncementDetailView>(
    model,
    view,
    activityLaunchUtils
) {

    override fun createSubscription(): Disposable {
        // Gathers all three subscriptions, so disposing the returned object stops button handling
        // and view binding together.
        val disposable = CompositeDisposable()
        // The up button moves to the previous alert, which matches upEnabled being false at index
        // 0.
        disposable.add(
            view.upButton.clicks()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { model.goToPrevious() }
        )

        disposable.add(
            view.downButton.clicks()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { model.goToNext() }
        )

        // bindAlert changes views, so view models are delivered on the Android main thread.
        model.viewModels
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .also {
                disposable.add(it.subscribe { viewModel -> view.bindAlert(viewModel) })
            }

        return disposable
    }

    /**
     * Updates the [ServiceAnnouncementDetailPresenter] with the alerts.
     * @param alerts the current alerts
     */
    fun setAlerts(alerts: List<ServiceAnnouncement>) {
        model.setAlerts(alerts)
    }
}
