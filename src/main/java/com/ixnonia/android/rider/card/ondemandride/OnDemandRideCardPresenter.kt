/*
 * Binds an on-demand ride card's view holder to its model through RxJava streams, once per call to
 * createDisposable. Model state is pushed to view.bind, and each view event stream goes to one of
 * three places: a model action, a dialog from one of the two dialog helpers, or a screen opened
 * through the navigator. Some of these paths also log analytics events. All subscriptions,
 * including the model connection, are gathered in one CompositeDisposable, so disposing it ends
 * the whole binding. Cancelling takes two steps: a confirm dialog is shown first, and its confirm
 * clicks feed model.cancelRide, whose Boolean results decide which dialog stays on screen.
 */
package com.ixnonia.android.rider.card.ondemandride

import android.os.Bundle
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import com.ixnonia.android.rider.base.BasePresenter
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsEvent
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsParam
import com.ixnonia.android.rider.util.OkDialogController
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.addTo

/**
 * scheduler is the non-main scheduler used for the model's UI-state and cancel streams and for
 * hiding rides; all view work is observed on the Android main thread.
 */
class OnDemandRideCardPresenter(
    model: OnDemandRideCardModel,
    private val scheduler: Scheduler,
    private val activityLaunchUtils: ActivityNavigator,
    private val dialogHelper: OnDemandDialogs,
    private val okDialogHelper: OkDialogController,
    private val logger: AnalyticsLogger
) : BasePresenter<OnDemandRideCardModel, OnDemandRideViewHolder>(model) {


    companion object {
        /**
         * Returned by viewType to mark this card kind; it must not collide with other presenters'
         * view types.
         */
        const val VIEW_TYPE = 5
    }

    override val viewType: Int get() {
        return VIEW_TYPE
    }

    /**
     * Each call builds a fresh set of subscriptions for the given view holder, and the caller owns
     * the returned disposable.
     */
    override fun createDisposable(view: OnDemandRideViewHolder): Disposable {
        val disposable = CompositeDisposable()

        // The connection's Disposable joins the same composite, so it is released together with
        // the view subscriptions.
        model.connect()
            .addTo(disposable)

        // view.bind touches views, so emissions are moved to the main thread.
        model.uiState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .subscribe(view::bind)
            .addTo(disposable)

        // Each Boolean from cancelRide is logged as a cancellation, whether it is true or false,
        // before updateDialog picks the dialog.
        model.cancelRide(dialogHelper.confirmClicks)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .doOnNext {
                // Agency name and ride id are read from rideDetailArgs when the event is emitted,
                // not when the subscription is made.
                val bundle = Bundle()
                bundle.putString(AnalyticsParam.AGENCY_NAME.paramName, model.rideDetailArgs.agencyName)
                bundle.putString(AnalyticsParam.RIDE_ID.paramName, model.rideDetailArgs.rideId)
                logger.logEvent(AnalyticsEvent.ON_DEMAND_RIDE_CANCELED, bundle)
            }
            .subscribe(::updateDialog)
            .addTo(disposable)

        // Every tap hides the ride through the model, and the handler runs on scheduler.
        view.tapEvents
            .observeOn(scheduler)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { model.hideRide() }
            .addTo(disposable)

        // The click value is dropped; only the latest model.canCancel value reaches showConfirmDialog,
        // whatever the lambda parameter is called.
        view.detailsEvents
            .withLatestFrom(model.canCancel, BiFunction { _, isFarePaid ->
                isFarePaid
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(dialogHelper::showConfirmDialog)
            .addTo(disposable)

        // The model turns cancelEvents into a pickup ride config, which opens the ride-config
        // screen.
        model.toPickupRideConfig(view.cancelEvents)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnNext { logger.logEvent(AnalyticsEvent.ME_TAB_REBOOK_OR_BOOK_RETURN_RIDE_PRESSED) }
            .subscribe(activityLaunchUtils::openRideConfig)
            .addTo(disposable)

        // This path logs the same analytics event as the pickup path, so the two cannot be told
        // apart in analytics.
        model.toDropoffRideConfig(view.helpEvents)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnNext { logger.logEvent(AnalyticsEvent.ME_TAB_REBOOK_OR_BOOK_RETURN_RIDE_PRESSED) }
            .subscribe(activityLaunchUtils::openRideConfig)
            .addTo(disposable)

        // The args are read at click time, so the detail screen always gets the model's current
        // rideDetailArgs.
        view.clicks()
            .map { model.rideDetailArgs }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnNext { logger.logEvent(AnalyticsEvent.ME_TAB_RIDE_CARD_PRESSED) }
            .subscribe(activityLaunchUtils::openRideDetail)
            .addTo(disposable)

        // Clicks made before etaAlertMessages first emits are dropped. Each later click shows the
        // most recent message.
        view.payClicks
            .withLatestFrom<OkDialogController.OkDialogMessage, OkDialogController.OkDialogMessage>(
                model.etaAlertMessages,
                BiFunction { _, message -> message }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(okDialogHelper::showDialog)
            .addTo(disposable)

        // As with pay clicks, nothing is shown until rideStatusMessages has emitted at least once.
        view.rideStatusClicks
            .withLatestFrom<OkDialogController.OkDialogMessage, OkDialogController.OkDialogMessage>(
                model.rideStatusMessages,
                BiFunction { _, message -> message }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(okDialogHelper::showDialog)
            .addTo(disposable)

        // Opens the Token Transit page for the agency of the current ride
        view.etaClicks
            .withLatestFrom(
                model.tokenAgencyIds,
                model.rideStream,
                Function3 { _: Unit, agencyId: String, ride: OnDemandRide -> Pair(agencyId, ride) }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                // The click is tracked only after both tokenAgencyIds and rideStream have emitted,
                // and it passes the latest ride.
                model.trackBuyPassClick(it.second)
                // The agency id, not the ride, is what fills the query parameter.
                activityLaunchUtils.openUrl("https://tokentransit.com/app?utm_medium=app&utm_source=android%2Fcom.example.shuttle&a=${it.first}")
            })
            .addTo(disposable)

        // confirmClicks is subscribed here and again as the cancelRide input above, so one confirm
        // both triggers the cancel request and shows the progress dialog.
        dialogHelper.confirmClicks
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { dialogHelper.showProgressDialog() }
            .addTo(disposable)


        // Nothing is subscribed outside this composite, so disposing it stops every path.
        return disposable
    }

    /**
     * Dialogs held by the helpers are dismissed so they do not outlive the card. Cleanup is then
     * handed to the base class.
     */
    override fun destroy() {
        dialogHelper.dismissCurrentDialog()
        okDialogHelper.dismissDialog()
        super.destroy()
    }

    /**
     * For example, true closes the progress dialog shown on confirm, and false replaces it with a
     * dismissable dialog.
     */
    private fun updateDialog(dismiss: Boolean) {
        when (dismiss) {
            true -> dialogHelper.dismissCurrentDialog()
            false -> dialogHelper.showDismissableDialog()
        }
    }
}
