/*
 * Connects the on-demand model and view over the screen's lifecycle. On create it binds the model
 * to the view's inputs, binds the view to the model's view models, and wires the alerts banner. On
 * resume it turns map taps into ride-configuration launches. The card adapter is detached on pause
 * and attached again on resume.
 */
package com.ixnonia.android.rider.dashboard.ondemand

import com.ixnonia.android.rider.base.ViewPresenter
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandServiceMapTapState.OnDemandServiceMapTapInfo
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsEvent.ON_DEMAND_ALERTS_BANNER_PRESSED
import com.ixnonia.android.rider.util.mapNonNull
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * Presenter for the on-demand dashboard screen.
 */
@ScreenScope
class OnDemandPresenter @Inject constructor(
    model: OnDemandModel,
    view: OnDemandView,
    activityLaunchUtils: ActivityNavigator,
    private val adapter : OnDemandCardAdapter,
    private val logger: AnalyticsLogger,
) : ViewPresenter<OnDemandModel, OnDemandView>(model, view, activityLaunchUtils) {

    override fun subscribeOnCreate(): Disposable {
        return CompositeDisposable().apply {
            // The model is bound before the view subscribes to viewModels, and the view still
            // receives earlier states because the state subject replays them.
            model.bind(
                previousPageButtonTapped= view.previousPageButtonTapped,
                nextPageButtonTapped = view.nextPageButtonTapped,
                cardListPageChanged = view.cardListPageChanged,
                isMapReady= view.mapReady
            ).addTo(this)
            view.bind(model.viewModels).addTo(this)

            // Each banner tap is logged as an analytics event first, and only then opens the
            // announcements screen.
            view.onAlertsBannerTapped
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    logger.logEvent(ON_DEMAND_ALERTS_BANNER_PRESSED)
                }
                .subscribe {
                activityLaunchUtils.openAnnouncements()
            }
                .addTo(this)
        }
    }

    override fun subscribeOnResume(): Disposable {
        return view.mapTapped
            .mapNonNull {
                model.mapTapState()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handleMapTap(it)
            }
    }

    private fun handleMapTap(tap: OnDemandServiceMapTapState) {
        // Only OnDemandServiceMapTapInfo leads to navigation; any other tap state is ignored.
        when (tap) {
            is OnDemandServiceMapTapInfo -> {
                activityLaunchUtils.openRideConfig(tap.rideConfigLaunchInfo)
            }
        }
    }

    override fun onDestroy() {
        // Markers are cleared before the base class tears down.
        view.clearMarkers()
        super.onDestroy()
    }

    override fun onPause() {
        adapter.detachAll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adapter.attachAll()
    }
}
