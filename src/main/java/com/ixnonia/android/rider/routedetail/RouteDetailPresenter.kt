/*
 * Wires a route detail screen's model streams to its view, and sends view events on to the model,
 * the navigator and the analytics logger. The presenter registers itself as a lifecycle observer
 * when it is built, so the lifecycle drives its setup. onCreate makes subscriptions that live in
 * disposables until onDestroy. onStart builds a fresh group of subscriptions that onStop disposes,
 * so those streams run only while the screen is started. onStopSelected, onZoomChanged and
 * onRefresh forward direct calls to the model.
 */
package com.ixnonia.android.rider.routedetail

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.sources.StopSelectionSource
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class RouteDetailPresenter @Inject constructor(
    model: RouteDetailModel,
    view: RouteDetailView,
    activityLaunchUtils: ActivityNavigator,
    private val scheduler: Scheduler,
    lifecycle: Lifecycle,
    private val logger: AnalyticsLogger
) : BasePresenter2<RouteDetailModel, RouteDetailView>(model, view, activityLaunchUtils), DefaultLifecycleObserver {
    /**
     * Holds the onCreate subscriptions until onDestroy. Once it is disposed, anything later added
     * to it is disposed at once.
     */
    @VisibleForTesting
    val disposables = CompositeDisposable()

    // Holds the subscriptions made in onStart; disposed again in onStop.
    @VisibleForTesting
    lateinit var onStartDisposable: Disposable

    init {
        // The lifecycle calls onCreate and onStart here, not the screen. An observer added late is
        // still brought up to the lifecycle's current state.
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {

        // bindMapEvents returns a Disposable, so the model's handling of bearing changes and
        // display-mode taps lasts until onDestroy.
        model.bindMapEvents(
            view.onCameraBearingChanged,
            view.onToggleDisplayModeTapped
        ).addTo(disposables)

        // Upstream work is subscribed on the injected scheduler, while view calls are moved to the
        // main thread.
        model.routeDetailState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .subscribe(view::bindViewModel)
            .addTo(disposables)

        model.polylines
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .subscribe(view::setPolylines)
            .addTo(disposables)

        model.stopMarkerItems
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .subscribe(view::setStopMarkerItems)
            .addTo(disposables)

        model.routeDetailStopRows
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .subscribe(view::setRouteDetailListRows)
            .addTo(disposables)

        // Once the view has been laid out, apply the latest initial map position.
        view.hasLaidOut
            .withLatestFrom(model.initialMapPosition) { _, latLngZoom -> latLngZoom }
            .take(1) // grab ONLY the first of map position, but wait until the map is laid out
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .subscribe(view::setInitialMapPosition)
            .addTo(disposables)

        // Subscribed on the main thread, unlike the model streams above.
        model.selectedStopIndex
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(view::scrollToRow)
            .addTo(disposables)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * Needs onStart to have run first, or the lateinit read throws.
     */
    override fun onStop(owner: LifecycleOwner) {
        onStartDisposable.dispose()
    }

    /**
     * Ends the onCreate subscriptions and the model's map event binding.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        disposables.dispose()
    }

    override fun onStart(owner: LifecycleOwner) {
        // A new group is made on every start because onStop disposed the previous one, and a
        // disposed group cannot be reused.
        val disposable = CompositeDisposable()

        model.vehicleMarkers
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .subscribe(view::setVehicleMarkers)
            .addTo(disposable)

        // The first value is the initial position, which onCreate applies once layout is done.
        // Later values are animated moves.
        model
            .selectedLatLngZoom
            .skip(1) // Skip the initial map position
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .subscribe { view.moveToLatLngZoom(it, true) }
            .addTo(disposable)

        // This reacts to every layout signal while started, unlike the take(1) in onCreate, so the
        // map is resized to the sheet each time.
        view.hasLaidOut
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .subscribe { view.resizeMapToSheet() }
            .addTo(disposable)

        // Emits nothing until selectedLatLngZoom has produced a value. Half-expansions before that
        // are dropped.
        view.bottomSheetHalfExpansionHasFinished
            .withLatestFrom(model.selectedLatLngZoom) { _, latLngZoom -> latLngZoom } // Want the last known selected map position
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .subscribe { view.moveToLatLngZoom(it, true) }
            .addTo(disposable)

        // Back taps end the screen through the event handler.
        view.onBackTapped
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { eventHandler.finishWithResult() }
            .addTo(disposable)

        view.selectedStopNotFound
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showSnackbar)
            .addTo(disposable)

        model.stopNames
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .subscribe(view::setDisplayAnnouncement)
            .addTo(disposable)

        // Each tapped service alert is handed to the event handler, which opens its detail.
        view.onStopRowServiceAlertTapped
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .subscribe(eventHandler::openServiceAnnouncementDetail)
            .addTo(disposable)

        view.onHandleTapped
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { view.toggleBottomSheet() }
            .addTo(disposable)

        // Taps before routeUrlAndColor has emitted are dropped. Later taps pass its latest value
        // on.
        view.onRouteUrlButtonTapped
            .withLatestFrom(model.routeUrlAndColor) { _, url -> url }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(eventHandler::openUrlInCustomTab)
            .addTo(disposable)

        // The analytics event is logged before the dialog is shown.
        view.onDescriptionTapped
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnNext { logger.logEvent(AnalyticsLogger.AnalyticsEvent.ROUTE_DESCRIPTION_PRESSED) }
            .subscribe { view.showAlertDialog() }
            .addTo(disposable)

        // Assigned only after every subscription is added, so onStop disposes them together.
        onStartDisposable = disposable
    }

    fun onStopSelected(stopIdAndName: StopSelectionSource.StopIdAndName) {
        // Selection logic lives in the model. Its streams, such as selectedStopIndex, carry the
        // result back to the view.
        model.selectStop(stopIdAndName)
    }

    fun onZoomChanged(zoom: Int) {
        // The zoom level is passed unchanged to the model's route selection.
        model.selectRoute(zoom)
    }

    fun onRefresh() {
        // Asks the model to select the stop closest to the rider.
        model.selectClosestStop()
    }

}
