/*
 * Connects the model to a view. bind draws each state on the main thread and sends tap events,
 * paired with the latest alerts, to the detail screen. Both subscriptions are held in one
 * CompositeDisposable, so unbind cancels them together.
 */
package com.ixnonia.android.rider.servicealertcheeto

import com.ixnonia.android.rider.util.ActivityNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class ServiceAlertCheetoPresenter @Inject constructor(
    private val model: ServiceAlertCheetoModel,
    private val scheduler: Scheduler,
    private val activityLaunchUtils: ActivityNavigator
) {
    private var pendingSubscription: Disposable? = null
    fun bind(view: ServiceAlertCheetoView) {
        val disposable = CompositeDisposable()
        disposable.add(
            model.uiState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(scheduler)
                .subscribe(view::render)
        )
        disposable.add(
                model
                        .withAlerts(view.getTapEvents())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(activityLaunchUtils::openServiceAnnouncementDetail)
        )
        pendingSubscription = disposable
    }

    fun unbind() {
        // The null check lets unbind run before any bind, and setting null afterwards makes a
        // repeated unbind do nothing.
        pendingSubscription?.dispose()
        pendingSubscription = null
    }
}
