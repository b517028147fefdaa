/*
 * Presents a ride's detail screen by wiring a view model's streams to view updates, dialogs,
 * analytics and navigation. Construction starts a map-bounds stream and requests notification
 * permission. createSubscription builds the per-binding subscriptions: model state goes to the
 * view on the injected scheduler, and view taps are joined with the latest model value before
 * showing dialogs or opening other screens. reload disposes the bounds stream and clears both
 * dialog helpers before handing off to the base class.
 */
package com.ixnonia.android.rider.ridedetail

import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs
import com.ixnonia.android.rider.rideconfig.MapBounds
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.NotificationPermissionRequester
import com.ixnonia.android.rider.util.OkDialogController
import com.ixnonia.android.rider.util.mapNonNull

import di.ScreenScope

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

/**
 * Screen-scoped presenter whose map-bounds field combines ride config with map layout signals.
 * distinctUntilChanged means repeated layouts with equal bounds give one setMapBounds call: two
 * layout emissions with the same bounds produce a single call.
 */
@ScreenScope
class RideDetailPresenter @Inject constructor(
    model: RideDetailViewModel,
    view: RideDetailView,
    activityLaunchUtils: ActivityNavigator,
    private val dialogHelper: OnDemandDialogs,
    private val okDialogHelper: OkDialogController,
    private val scheduler: Scheduler,
    private val logger: AnalyticsLogger,
    permissionRequestHelper: NotificationPermissionRequester,
) : BasePresenter2<RideDetailViewModel, RideDetailView>(model, view, activityLaunchUtils) {

    // Map bounds are only applied once the map has been laid out.
    val mapBoundsDisposable: Disposable = Observable.combineLatest(
        model.rideConfig,
        view.mapHasLaidOut,
        BiFunction { bounds: MapBounds, _: Unit -> bounds },
    )
        .distinctUntilChanged()
        .subscribeOn(mainThread())
        .observeOn(mainThread())
        .subscribe { mapBounds -> view.setMapBounds(mapBounds) }

    /**
     * Asks for notification permission when the presenter is built, passing the clarification
     * string resource to the requester.
     */
    init {
        permissionRequestHelper.requestNotificationPermission(R.string.ride_alert_notification_permission_clarification)
    }

    /**
     * Turns each cancel state into a dialog action. For example, CANCELLING shows a progress
     * dialog and a later CANCELED dismisses it; ERROR replaces it with a dismissable dialog.
     * NOT_CANCELED leaves the dialogs unchanged.
     */
    private fun handleCancelState(cancelState: RideDetailViewModel.CancelState) {
        when (cancelState) {
            RideDetailViewModel.CancelState.NOT_CANCELED -> Unit
            RideDetailViewModel.CancelState.CANCELLING -> dialogHelper.showProgressDialog()
            RideDetailViewModel.CancelState.CANCELED -> dialogHelper.dismissCurrentDialog()
            RideDetailViewModel.CancelState.ERROR -> dialogHelper.showDismissableDialog()
        }
    }

    /**
     * The ride detail opens only when model.hasInfoChanged returns true for this info. Otherwise the
     * tap is ignored.
     */
    fun onRideInfoTapped(info: RideDetailLaunchInfo) {
        if (model.hasInfoChanged(info)) {
            eventHandler.openRideDetail(info)
        }
    }

    /**
     * Hands the selected info straight to the model with no change check, unlike onRideInfoTapped.
     */
    fun onRideInfoSelected(info: RideDetailLaunchInfo) {
        model.publishInfo(info)
    }

    /**
     * Disposes the bounds subscription and dismisses both dialog types before the base reload
     * runs.
     */
    override fun reload() {
        mapBoundsDisposable.dispose()
        dialogHelper.dismissCurrentDialog()
        okDialogHelper.dismissDialog()
        super.reload()
    }

    override fun createSubscription(): Disposable {
        // Every subscription is added to one CompositeDisposable, so disposing the returned value
        // stops all of them together.
        return CompositeDisposable().apply {
            // Feeds confirm-dialog clicks into the model; the resulting cancel progress comes back
            // through cancelState below.
            model.bind(dialogHelper.confirmClicks).addTo(this)
            // View state is subscribed on the main thread but delivered on the injected scheduler,
            // not fixed to the main thread.
            model.viewState
                .subscribeOn(mainThread())
                .observeOn(scheduler)
                .subscribe(view::bind)
                .addTo(this)

            // Cancel states reach handleCancelState on the same injected scheduler as the view
            // state.
            model.cancelState
                .subscribeOn(mainThread())
                .observeOn(scheduler)
                .subscribe(::handleCancelState)
                .addTo(this)

            view.onCloseTapped
                .subscribeOn(mainThread())
                .observeOn(mainThread())
                .subscribe {
                    // The dashboard is opened first, then this screen finishes with a result.
                    eventHandler.openDashboard()
                    eventHandler.finishWithResult()
                }
                .addTo(this)

            // withLatestFrom drops taps until canCancel has emitted at least once.
            view.onCancelRideTapped
                .withLatestFrom(model.canCancel) { _, isFarePaid -> isFarePaid }
                .subscribeOn(mainThread())
                .observeOn(mainThread())
                .subscribe(dialogHelper::showConfirmDialog)
                .addTo(this)

            // Return booking uses the active ride config, while rebooking below uses the inactive
            // one. Both log the same analytics event in doOnNext before navigation.
            view.onBookReturnRideTapped
                .withLatestFrom(model.activeRideConfig) { _, rideConfig -> rideConfig }
                .subscribeOn(mainThread())
                .observeOn(mainThread())
                .doOnNext { logger.logEvent(AnalyticsLogger.AnalyticsEvent.RIDE_DETAILS_REBOOK_OR_BOOK_RETURN_RIDE_PRESSED) }
                .subscribe(eventHandler::openRideConfig)
                .addTo(this)

            view.onRebookRideTapped
                .withLatestFrom(model.inactiveRideConfig) { _, rideConfig -> rideConfig }
                .subscribeOn(mainThread())
                .observeOn(mainThread())
                .doOnNext { logger.logEvent(AnalyticsLogger.AnalyticsEvent.RIDE_DETAILS_REBOOK_OR_BOOK_RETURN_RIDE_PRESSED) }
                .subscribe(eventHandler::openRideConfig)
                .addTo(this)

            // Tap handlers like this one show the latest model message in an OK dialog and ignore
            // taps until that message stream has emitted.
            view.onEtaCheetoTapped
                .withLatestFrom(model.etaAlertMessage) { _, message -> message }
                .subscribeOn(mainThread())
                .observeOn(mainThread())
                .subscribe(okDialogHelper::showDialog)
                .addTo(this)

            view.onRideStatusInfoIconTapped
                .withLatestFrom(model.rideStatusInfoMessage) { _, message -> message }
                .subscribeOn(mainThread())
                .observeOn(mainThread())
                .subscribe(okDialogHelper::showDialog)
                .addTo(this)

            // Opens a web address with the latest account id appended as the final query value.
            view.onPayWithTokenTransitTapped
                .withLatestFrom(model.tokenTransitAccountId) { _, agency -> agency }
                .subscribeOn(mainThread())
                .observeOn(mainThread())
                .subscribe { agencyId ->
                    eventHandler.openUrl(
                        "https://tokentransit.com/app?utm_medium=app&utm_source=android%2Fcom.example.rider&a=" + agencyId
                    )
                }
                .addTo(this)

            // Dialog content comes from peekValue, and a null result means no dialog is shown for
            // the tap.
            view.pickupMarkerTapped
                .withLatestFrom(model.rideStatusDialog) { _, message -> message }
                .subscribeOn(mainThread())
                .observeOn(mainThread())
                .subscribe { message ->
                    message.peekValue()?.let(okDialogHelper::showDialog)
                }
                .addTo(this)

            view.dropoffMarkerTapped
                .withLatestFrom(model.etaDialog) { _, message -> message }
                .subscribeOn(mainThread())
                .observeOn(mainThread())
                .subscribe { message ->
                    message.peekValue()?.let(okDialogHelper::showDialog)
                }
                .addTo(this)

            // agencyPhone() is called again on every tap, so the number dialed is the one the
            // model holds at that moment.
            view.contactAgencyButtonTapped
                .mapNonNull { model.agencyPhone() }
                .subscribeOn(mainThread())
                .observeOn(mainThread())
                .subscribe(eventHandler::dialPhone)
                .addTo(this)
        }
    }
}
