package com.ixnonia.android.rider.stopinfo

import androidx.cardview.widget.CardView
import com.ixnonia.android.rider.favoritebutton.FavoriteButtonPresenter
import com.ixnonia.android.rider.routedetail.RouteDetailLaunchInfo
import com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoPresenter
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.DialogLauncher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class StopInfoPresenter @Inject constructor(
  private val model: StopInfoViewModel,
  private val view: StopInfoView,
  private val serviceAlertCheetoPresenter: ServiceAlertCheetoPresenter,
  private val favoriteButtonPresenter: FavoriteButtonPresenter,
  private val scheduler: Scheduler,
  private val activityLaunchUtils: ActivityNavigator,
  private val stopCardDialogHelper: DialogLauncher,
  private val logger: AnalyticsLogger
) {
  /**
   * Null until subscribeToStreams runs and again after dispose, so it holds only the subscriptions
   * made by the latest subscribe call.
   */
  var disposables: CompositeDisposable? = null

  val stopIdStream: Observable<String> = model.stopNotFoundMessages

  /** Accepts a CardView to bind views to Stop Card presenter. */
  fun bindCardView(cardView: CardView) {
    view.bindViews(cardView)
    // The layout is reset only outside the routes tab; on the routes tab the card keeps what is
    // already shown.
    if (!model.isRoutes) view.resetLayout()
  }

  /** Clears the model and releases the dialog helper. */
  fun unbind() {
    model.clear()
    stopCardDialogHelper.dismissCurrentDialog()
  }

  /** Disposes of disposables from [disposables] and presenter observables */
  fun dispose() {
    disposables?.dispose()
    // Cleared so a repeated dispose skips it; the child presenters are unbound after the local
    // subscriptions.
    disposables = null
    serviceAlertCheetoPresenter.unbind()
    favoriteButtonPresenter.unbind()
  }

  /** Starts listening to view clicks, model data streams and dialog streams. */
  fun subscribeToStreams() {
    serviceAlertCheetoPresenter.bind(view)

    favoriteButtonPresenter.bind(view)

    // Each call replaces the container, so pair every call with dispose to release the previous
    // subscriptions.
    disposables = CompositeDisposable().apply {
      // Handles notification bell taps
      model.bindBellTaps(view.getStopAlertClicks())
        .addTo(this)

      // Handles bindings of view model to view
      model.stopInfoStates
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(scheduler)
        .subscribe { view.bindViewModel(it) }
        .addTo(this)

      // Shows the add or delete notification dialog
      model.notificationPermissionRequests(view.getStopAlertClicks())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe {
          // Dialog view models of any other type are ignored.
          if (it is DialogLauncher.DialogViewModel.CreateNotificationDialogViewModel) {
            stopCardDialogHelper.showAddStopAlertDialog(it)
          } else if (it is DialogLauncher.DialogViewModel.DeleteNotificationDialogViewModel) {
            stopCardDialogHelper.showDeleteNotificationDialog(it)
          }
        }
        .addTo(this)

      // Handles token transit taps
      model.onBuyPassTapped(view.getBuyPassClicks())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe {
          // With notifications enabled the link opens straight away, with the emitted value passed
          // as its a parameter; otherwise a dialog is shown with that value.
          if (model.isNotificationEnabled()) {
            activityLaunchUtils.openUrl("https://tokentransit.com/app?utm_medium=app&utm_source=android%2Fcom.example.rider&a=$it")
          } else {
            stopCardDialogHelper.showTokenTransitDialog(it)
          }
        }
        .addTo(this)

      // Binds behavior for opening RouteDetail
      if (!model.isRoutes) {
        // Registered only outside the routes tab. withLatestFrom drops clicks and touches
        // that arrive before both model streams have emitted.
        Observable.merge(view.getCardClicks(), view.getDebouncedTouches())
          .withLatestFrom(model.routeDetailLaunchInfoTypes, model.enabledState, LaunchInfoCombiner)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(AndroidSchedulers.mainThread())
          .doOnNext {
            // Logged for each card click or touch, before the launch or the error is decided.
            logger.logEvent(AnalyticsLogger.AnalyticsEvent.ME_TAB_FAVORITED_STOP_CARD_PRESSED)
          }
          .subscribe { (launchInfo, isRouteActive) ->
            if (launchInfo is RouteDetailLaunchInfo.Success && isRouteActive) activityLaunchUtils.openRouteDetail(
              launchInfo
            ) else view.showErrorSnackbar()
          }
          .addTo(this)
      }

      // Handles dialog bell selections directly
      stopCardDialogHelper.alertParamsObservable
        .observeOn(scheduler)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe { model.saveFavoriteStop(it) }
        .addTo(this)

      stopCardDialogHelper.stopIdObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe { model.dismissNotification(it) }
        .addTo(this)
    }
  }

  /**
   * The click's Unit is discarded. The subscriber destructures the pair, opens route detail only
   * for a Success on an active route, and otherwise shows an error snackbar.
   */
  private object LaunchInfoCombiner : Function3<Unit, RouteDetailLaunchInfo, Boolean, Pair<RouteDetailLaunchInfo, Boolean>> {
    override fun apply(unit: Unit, launchInfoType: RouteDetailLaunchInfo, isRouteActive: Boolean) =
      launchInfoType to isRouteActive
  }
}
