/*
 * Binds the model's state stream to the view and opens ride detail for each tapped row. All three
 * subscriptions are collected in one CompositeDisposable.
 */
package com.ixnonia.android.rider.ridehistory

import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.util.ActivityNavigator
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class RideHistoryPresenter @Inject constructor(
    model: RideHistoryModel,
    view: RideHistoryView,
    activityLaunchUtils: ActivityNavigator
) : BasePresenter2<RideHistoryModel, RideHistoryView>(model, view, activityLaunchUtils) {

    val disposables = CompositeDisposable()

    override fun reload() {
        // The current subscriptions are disposed before the base reload runs.
        disposables.clear()
        super.reload()
    }

    init {
        // bindState must be subscribed for loadRides results to become states that view.bind can
        // render.
        model.bindState().addTo(disposables)
        view.bind(model.uiStates).addTo(disposables)

        view.getOnRowTapped()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(activityLaunchUtils::openRideDetail)
            .addTo(disposables)
    }
}
