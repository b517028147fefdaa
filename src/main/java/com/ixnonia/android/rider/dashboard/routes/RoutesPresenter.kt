/*
 * Connects the routes dashboard screen to its model: model streams feed view setters, and view
 * taps feed model actions, navigation and analytics logging, all driven by the lifecycle it
 * observes. Subscriptions made in onStart go into startDisposable and are cleared in onStop, which
 * then clears the map; those made in onResume go into a new onResumeDisposable each time and are
 * cleared in onPause. Most model-to-view streams observe on the injected scheduler, while tap
 * handlers, dialogs and navigation observe on the Android main thread. changeTabsSubject must be
 * assigned from outside before the on-demand services button is tapped.
 */
package com.ixnonia.android.rider.dashboard.routes

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ixnonia.android.rider.dashboard.DashboardTabsView
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsEvent
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsParam
import com.ixnonia.android.rider.util.OkDialogController
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * Registers itself with the passed lifecycle in init, so the lifecycle owner calls onStart,
 * onResume, onPause and onStop; the lifecycle is not kept as a field.
 */
@ScreenScope
class RoutesPresenter @Inject constructor(
    private val model: DashboardRoutesPresenter,
    val view: RoutesView,
    private val activityLaunchUtils: ActivityNavigator,
    private val scheduler: Scheduler,
    private val okDialogHelper: OkDialogController,
    private val logger: AnalyticsLogger,
    lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    /**
     * Holds every onStart subscription; clear disposes them but keeps the container usable, so the
     * next onStart can add to it again.
     */
    val startDisposable = CompositeDisposable()
    /**
     * Replaced by a new CompositeDisposable on each onResume; onPause reads it, so onResume must
     * have run at least once before onPause.
     */
    lateinit var onResumeDisposable: CompositeDisposable

    /**
     * Must be set by the owner before the on-demand services tap fires, since the tap handler
     * pushes the ONDEMAND tab into it.
     */
    lateinit var changeTabsSubject: PublishSubject<DashboardTabsView.Tab>
    init {
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        onResumeDisposable = CompositeDisposable().apply {
            // Vehicle markers are subscribed at resume rather than start, so their updates stop
            // while the screen is paused.
            model.markerOptions
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(scheduler)
                .subscribe(VehicleMarkersConsumer(view))
                .addTo(this)

            // The model turns route row taps into route detail launch info; doOnNext logs the
            // route id and stop id first, then the consumer opens the detail screen.
            model.selectRouteDetail(view.onRouteRowTapped)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { routeDetail ->
                    val bundle = Bundle()
                    bundle.putInt(AnalyticsParam.ROUTE_ID.paramName, routeDetail.routeId)
                    bundle.putInt(AnalyticsParam.STOP_ID.paramName, routeDetail.stopIdAndName.id)
                    logger.logEvent(
                        eventType = AnalyticsEvent.ROUTE_COMPARISON_ROW_PRESSED,
                        bundle = bundle
                    )
                }
                .subscribe(RouteDetailLaunchConsumer(activityLaunchUtils))
                .addTo(this)

            model.voterInfoMapMarkers
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(scheduler)
                .subscribe(VoterInfoMarkersConsumer(view))
                .addTo(this)

            // withLatestFrom drops the tap's Int and emits the latest stopsVisible value; taps
            // arriving before stopsVisible has emitted produce nothing. The same tap stream also
            // goes to combineInputs in onStart.
            view.onRouteRowSecondaryTapped
                .withLatestFrom(model.stopsVisible, ShowMessageFunction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BooleanConsumer(view))
                .addTo(this)

            view.onViewOnDemandServicesTapped
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    changeTabsSubject.onNext(DashboardTabsView.Tab.ONDEMAND)
                }.addTo(this)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Hands the raw view input streams to the model, which does its own wiring; the returned
        // disposable is cleared with the other start subscriptions in onStop.
        model.combineInputs(
            view.mapViewBounds,
            view.mapZoomLevel,
            view.refreshButtonTapped,
            view.onRouteRowSecondaryTapped,
            view.stopConfirmedTapped,
            view.mapBoundsFinishedAnimation
        ).addTo(startDisposable)

        model.viewState
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(scheduler)
            .subscribe(ModelStateConsumer(view))
            .addTo(startDisposable)

        // Sets the initial camera once per start: combineLatest waits until both the layout signal
        // and the initial position have emitted, MapBoundsPositionFunction keeps only the
        // position, and take(1) ends the stream so later layouts or position changes never reset
        // the camera.
        Observable.combineLatest(
            view.hasLaidOut,
            model.initialLatLngZoom,
            MapBoundsPositionFunction)
            .take(1)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(scheduler)
            .subscribe(InitialMapPositionConsumer(view))
            .addTo(startDisposable)

        model.routePolylines
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(scheduler)
            .subscribe(PolylinesConsumer(view))
            .addTo(startDisposable)

        model.stopMarkers
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(scheduler)
            .subscribe(StopMarkersConsumer(view))
            .addTo(startDisposable)

        model.routeListViewModels
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(scheduler)
            .subscribe(RouteListRowsConsumer(view))
            .addTo(startDisposable)

        model.routeListSheetState
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(scheduler)
            .subscribe(RouteListSheetStateConsumer(view))
            .addTo(startDisposable)

        model.placeLatLngZoom
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(scheduler)
            .subscribe(MapPositionConsumer(view))
            .addTo(startDisposable)

        // Lookup result dialogs observe on the main thread rather than the injected scheduler.
        model.lookupResults
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OkDialogResultConsumer(okDialogHelper))
            .addTo(startDisposable)

        // Each stop tap logs its stop id in doOnNext, then the consumer animates the map to that
        // stop.
        view.stopTapped
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { stop ->
                val bundle = Bundle()
                bundle.putInt(
                    AnalyticsParam.STOP_ID.paramName,
                    stop.id
                )
                logger.logEvent(AnalyticsEvent.ROUTE_COMPARISON_STOP_PRESSED, bundle)
            }
            .subscribe(StopTappedConsumer(view))
            .addTo(startDisposable)

        // The model maps voting location taps to dialog params, which the view shows as a bottom
        // sheet.
        model.selectVotingLocation(view.votingLocationTapped)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VotingLocationConsumer(view))
            .addTo(startDisposable)

        // Each link tap takes the latest value of model.votingLocationName through
        // VotingLinkUrlFunction and passes it to ActivityNavigator.openUrl; taps before that
        // stream emits are dropped.
        view.votingLocationLinkTapped
            .withLatestFrom(model.votingLocationName, VotingLinkUrlFunction)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VotingLinkUrlConsumer(activityLaunchUtils))
            .addTo(startDisposable)

        // Both agency buttons read the latest agencyPosition and animate the map the same way,
        // through separate combiner and consumer objects.
        view.primaryAgencyButtonTapped
            .withLatestFrom(model.agencyPosition, PrimaryAgencyPositionFunction)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PrimaryAgencyPositionConsumer(view))
            .addTo(startDisposable)

        view.emptyRoutesViewPrimaryAgencyButtonTapped
            .withLatestFrom(model.agencyPosition, EmptyRoutesPositionFunction)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyRoutesPositionConsumer(view))
            .addTo(startDisposable)

        // Logs the banner press in doOnNext, so the event is recorded before the announcements
        // screen opens.
        view.onAlertsBannerTapped
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                logger.logEvent(AnalyticsEvent.ROUTES_ALERTS_BANNER_PRESSED)
            }
            .subscribe {
                activityLaunchUtils.openAnnouncements()
            }
            .addTo(startDisposable)
    }

    /**
     * Clears only the resume subscriptions; the start subscriptions stay active until onStop.
     */
    override fun onPause(owner: LifecycleOwner) {
        onResumeDisposable.clear()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Disposes the start subscriptions first, so model streams stop feeding the view before
        // its map is cleared.
        startDisposable.clear()
        view.clearMapView()
    }

    /**
     * Takes a non-null Intent, so callers must drop null activity results before calling.
     */
    fun handleActivityResult(data: Intent) {
        model.handlePlaceResult(data)
    }
}
