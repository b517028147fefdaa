/*
 * Wires the ride-booking screen's view events, dialog clicks and date picker output into the view
 * model. It also routes the view model's streams back out to dialogs, the date picker and screen
 * navigation. All wiring happens once in init, and every subscription is added to one
 * CompositeDisposable that reload clears. Booking state changes arrive as ConfirmRideState values,
 * and handleEffect turns each one into a dialog, an analytics event or a navigation call. Screens
 * launched with the companion request codes report back through onActivityResult, which unpacks
 * intent extras into pickup and dropoff updates on the model.
 */
package com.ixnonia.android.rider.rideconfig

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.datetimepicker.DateTimePicker
import app.datetimepicker.DateTimePicker.DateTimePickerParams
import com.google.android.gms.maps.model.LatLng
import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs.OnDemandDialogMessage
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.data.GooglePlacePendingLookup
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.pudosearch.PudoSearchParams
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsEvent
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsParam
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Date
import javax.inject.Inject

@ScreenScope
class RideConfigPresenter @Inject constructor(
  model: RideConfigViewModel2,
  view: RideConfigView,
  scheduler: Scheduler,
  activityLaunchUtils: ActivityNavigator,
  private val dialogHelper: OnDemandDialogs,
  datetimePickerHelper: DateTimePicker,
  private val logger: AnalyticsLogger
) : BasePresenter2<RideConfigViewModel2, RideConfigView>(model, view, activityLaunchUtils) {

  /**
   * Holds every subscription made in init; clear in reload disposes them all but leaves the
   * container usable for new ones.
   */
  val disposables = CompositeDisposable()

  init {
    // The same tap-result stream object is passed to bindInputs and also subscribed below to show
    // service exception dialogs.
    val bookRideTapResults = model.bookRideTapResults(view.bookRideTapped)
    // Hands all user-driven input streams to the model in one call; the returned subscription is
    // kept so that reload also detaches the model from these inputs.
    model.bindInputs(
      datetimePickerHelper.dateObservable,
      bookRideTapResults,
      view.mapZoomChanged,
      view.pickupDropoffLocationTapped,
      view.pickupDropoffSheetDismissed,
      view.wheelchairRequiredTapped,
      view.bicycleRequiredTapped,
      view.mapViewBounds,
      dialogHelper.actionClicks,
      dialogHelper.responseClicks,
      dialogHelper.dismissClicks,
      view.passengerCountSelected,
      dialogHelper.skipClicks,
      dialogHelper.confirmClicks
    ).addTo(disposables)

    view.bindViewModel(model.uiState).addTo(disposables)

    // withLatestFrom drops taps made before serviceAnnouncements has emitted once; each later tap
    // opens the detail screen with the most recent list.
    view.announcementsTapped
      .withLatestFrom(model.serviceAnnouncements, AnnouncementsCombiner)
      .subscribeOn(mainThread())
      .observeOn(mainThread())
      .subscribe(AnnouncementsConsumer(activityLaunchUtils))
      .addTo(disposables)

    // show dialogs for errors
    bookRideTapResults
      .subscribeOn(mainThread())
      .observeOn(mainThread())
      .subscribe {
        // Only ShowServiceException results produce a dialog here; other tap results pass through
        // without effect.
        if (it is RideConfigInteractor.ServiceMessage.ShowServiceException) {
          dialogHelper.showSimpleDialog(it.title, it.message)
        }
      }
      .addTo(disposables)

    // handle ride booking effects
    model.rideBookingEvents
      .subscribeOn(mainThread())
      .observeOn(scheduler)
      .subscribe { handleEffect(it) }
      .addTo(disposables)

    // show dialog messages
    model.dialogMessages
      .subscribeOn(mainThread())
      .observeOn(scheduler)
      .subscribe(BookingResultConsumer(dialogHelper))
      .addTo(disposables)

    // The model turns each field tap into search params, and each result opens the search screen
    // through handlePudoSelection.
    model.pudoSearchParams(view.pudoFieldTaps)
      .subscribeOn(mainThread())
      .observeOn(mainThread())
      .subscribe { handlePudoSelection(it) }
      .addTo(disposables)

    // Each booking message, which may be null, is passed to showFareText on the injected scheduler
    // rather than the main thread.
    model.bookingMessages
      .subscribeOn(mainThread())
      .observeOn(scheduler)
      .subscribe(FareTextConsumer(dialogHelper))
      .addTo(disposables)

    // Pickup marker tapped -> show date-time picker dialog
    view.pickupMarkerTapped
      .withLatestFrom(model.bookingResults, ParamsCombiner)
      .subscribeOn(mainThread())
      .observeOn(mainThread())
      .subscribe(PickupMarkerConsumer(datetimePickerHelper))
      .addTo(disposables)

    // Dropoff marker tapped
    view.dropoffMarkerTapped
      .subscribeOn(mainThread())
      .observeOn(mainThread())
      .subscribe(DismissSheetConsumer(view))
      .addTo(disposables)

    // Use this location as the pickup location for the ride
    view.setAsPickupTapped
      .subscribeOn(mainThread())
      .observeOn(mainThread())
      .subscribe(SetAsPickupConsumer(model))
      .addTo(disposables)

    // Use this location as the dropoff location for the ride
    view.setAsDropoffTapped
      .subscribeOn(mainThread())
      .observeOn(mainThread())
      .subscribe(SetAsDropoffConsumer(model))
      .addTo(disposables)

    // Each fare request takes the latest value from placeNames, so requests made before any place
    // name has emitted are dropped.
    dialogHelper.fareRequests
      .withLatestFrom(model.placeNames, FareCombiner)
      .subscribeOn(mainThread())
      .observeOn(mainThread())
      .subscribe(FareConsumer(dialogHelper))
      .addTo(disposables)

    // Each preference confirmation sets the model preference to true; nothing in this class sets
    // it to false.
    dialogHelper.preferenceConfirms
      .subscribeOn(mainThread())
      .observeOn(mainThread())
      .subscribe(ConfirmConsumer(model))
      .addTo(disposables)
  }

  private fun handlePudoSelection(params: PudoSearchParams) {
    eventHandler.openPudoSearch(params)
  }

  /**
   * Runs on the injected scheduler, because rideBookingEvents is observed there before this is
   * called.
   */
  private fun handleEffect(effect: ConfirmRideState) {
    // The request codes passed to openLogin decide how onActivityResult handles the return: both
    // picker codes dismiss the sheet on RESULT_OK and reset the map and confirmation on
    // RESULT_CANCELED.
    when (effect) {
      is ConfirmRideState.Success -> {
        // Analytics bundle carrying the agency name and ride id under the AnalyticsParam key
        // names.
        val bundle = Bundle().also {
          it.putString(AnalyticsParam.AGENCY_NAME.paramName, effect.rideInfo.agencyName)
          it.putString(AnalyticsParam.RIDE_ID.paramName, effect.rideInfo.rideId)
        }
        logger.logEvent(AnalyticsEvent.ON_DEMAND_RIDE_BOOKED, bundle)

        // Ride booked successfully
        eventHandler.finishWithResult()
        eventHandler.openRideDetail(effect.rideInfo)
      }
      is ConfirmRideState.Failure -> {
        // A failed booking clears the map location before its message dialog is shown, as the
        // Loading branch also does.
        model.clearMapLocation()
        dialogHelper.showMessageDialog(effect.message)
      }
      is ConfirmRideState.Cancelled -> dialogHelper.showCancelled()
      is ConfirmRideState.Idle -> dialogHelper.dismissCurrentDialog()
      is ConfirmRideState.Loading -> model.clearMapLocation()
      is ConfirmRideState.ConfirmWaitTime -> {
        dialogHelper.showWaitTime(effect.waitTimeMinutes)
      }
      is ConfirmRideState.NeedPayment -> dialogHelper.showFareDialog(effect.totalFare)
      is ConfirmRideState.ConfirmFare -> dialogHelper.showTokenTransitSheet(effect.tokenTransitAccountId)
      is ConfirmRideState.NeedShibbolethAuth -> eventHandler.openLogin(REQUEST_DROPOFF_PICKER, effect.agencyName)
      is ConfirmRideState.ConfirmPickup -> eventHandler.openConfirmPickup(effect.params)
      is ConfirmRideState.Dismissed -> eventHandler.openLogin(REQUEST_PICKUP_PICKER)
      is ConfirmRideState.ConfirmRideDetails -> eventHandler.openRideConfirmation(effect.params)
      is ConfirmRideState.NeedLogin -> eventHandler.openLogin(REQUEST_DROPOFF_PICKER)
      is ConfirmRideState.NeedAcceptLatestTerms -> dialogHelper.showHtmlDialog()
    }
  }

  /**
   * Only RESULT_OK and RESULT_CANCELED are handled; other result codes and unmatched request codes
   * do nothing. For example, request 3 with RESULT_OK and both place extras present leads to
   * setPickupLookup.
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (resultCode) {
      Activity.RESULT_OK -> {
        when (requestCode) {
          // Place and confirm results that arrive with null data are ignored and leave the model
          // unchanged.
          REQUEST_DROPOFF_PLACE -> data?.let { handleDropoffPlaceResult(it) }
          REQUEST_PICKUP_PICKER -> {
            model.dismissPickupDropoffSheet()
          }
          REQUEST_PICKUP_CONFIRM -> data?.let { handleConfirmedPickupLocation(it) }
          REQUEST_DROPOFF_PICKER -> {
            model.dismissPickupDropoffSheet()
          }
          REQUEST_DROPOFF_CONFIRM -> {
            // A confirmed dropoff marks the ride as confirmed; cancelling the same request sets
            // the flag back to false below.
            model.setHasConfirmedRide(true)
          }
          REQUEST_PICKUP_PLACE -> data?.let { handlePickupPlaceResult(it) }
        }
      }

      // Cancelling a picker or confirm screen resets the map location, clears the ride confirmation
      // and closes every dialog. Cancelled place requests keep the current state.
      Activity.RESULT_CANCELED -> {
        when (requestCode) {
          REQUEST_PICKUP_PICKER,
          REQUEST_PICKUP_CONFIRM,
          REQUEST_DROPOFF_PICKER,
          REQUEST_DROPOFF_CONFIRM -> {
            model.clearMapLocation()
            model.setHasConfirmedRide(false)
            dialogHelper.dismissCurrentDialog()
          }
        }
      }
    }
  }

  private fun handleConfirmedPickupLocation(data: Intent) {
    // If the confirmed_pickup_location extra is missing, the pickup location is left unchanged.
    data.getParcelableExtra<LatLng>("confirmed_pickup_location")?.let(model::setPickupLocation)
  }

  private fun handlePickupPlaceResult(data: Intent) {
    // Prefers a place lookup built from the place id and name; when buildPendingLookup returns
    // null, it falls back to the AgencyAddress extra, and if that is also absent nothing is set.
    buildPendingLookup(data)
      ?.let(model::setPickupLookup)
      ?: data.getParcelableExtra<AgencyAddress>("key_agency_address")
        ?.let(model::setPickupAddress)
  }

  private fun handleDropoffPlaceResult(data: Intent) {
    // Same precedence as handlePickupPlaceResult, applied to the dropoff setters.
    buildPendingLookup(data)
      ?.let(model::setDropoffLookup)
      ?: data.getParcelableExtra<AgencyAddress>("key_agency_address")
        ?.let(model::setDropoffAddress)
  }

  /**
   * Both extras are required: for example, a place id with a null place name yields null, so the
   * caller tries the address extra instead.
   */
  private fun buildPendingLookup(data: Intent): GooglePlacePendingLookup? {
    val placeId = data.getStringExtra("key_place_id")
    val placeName = data.getStringExtra("key_place_name")
    return if (placeId != null && placeName != null) {
      GooglePlacePendingLookup(placeId, placeName)
    } else {
      null
    }
  }

  /**
   * Subscriptions are cleared first, so the handlers set up in init no longer receive events while
   * dialogs and overlays are reset before the base reload.
   */
  override fun reload() {
    disposables.clear()
    dialogHelper.dismissCurrentDialog()
    view.clearOverlays()
    super.reload()
  }

  fun selectPickupAddress(address: AgencyAddress) {
    model.setPickupAddress(address)
  }

  fun selectPickupPlace(place: GooglePlace) {
    model.setPickupPlace(place)
  }

  /**
   * The date may be null and is passed to the model unchanged.
   */
  fun setSeedParams(agencyName: String, serviceId: String, date: Date?) {
    model.setSeedParams(agencyName, serviceId, date)
  }

  fun setDropoffAddress(address: AgencyAddress) {
    model.setDropoffAddress(address)
  }

  fun setDropoffPlace(place: GooglePlace) {
    model.setDropoffPlace(place)
  }

  /**
   * Each consumer class holds one dependency and forwards every received item to a single call on
   * it.
   */
  private class PickupMarkerConsumer(
    private val datetimePickerHelper: DateTimePicker
  ) : Consumer<DateTimePickerParams> {
    override fun accept(params: DateTimePickerParams) = datetimePickerHelper.showDialog(params)
  }

  private class BookingResultConsumer(
    private val dialogHelper: OnDemandDialogs
  ) : Consumer<OnDemandDialogMessage> {
    override fun accept(message: OnDemandDialogMessage) = dialogHelper.showMessageDialog(message)
  }
  private class FareTextConsumer(
    private val dialogHelper: OnDemandDialogs
  ) : Consumer<String?> {
    override fun accept(fareText: String?) = dialogHelper.showFareText(fareText)
  }

  private class AnnouncementsConsumer(
    private val activityNavigator: ActivityNavigator
  ) : Consumer<List<ServiceAnnouncement>> {
    override fun accept(announcements: List<ServiceAnnouncement>) =
      activityNavigator.openServiceAnnouncementDetail(announcements)
  }

  private class DismissSheetConsumer(
    private val view: RideConfigView
  ) : Consumer<Unit> {
    override fun accept(it: Unit) {
      view.showAlertDialog()
    }
  }

  private class SetAsPickupConsumer(
    private val model: RideConfigViewModel2
  ) : Consumer<RideLocation> {
    override fun accept(pickup: RideLocation) {
      model.setAsPickup(pickup)
    }
  }

  private class SetAsDropoffConsumer(
    private val model: RideConfigViewModel2
  ) : Consumer<RideLocation> {
    override fun accept(dropoff: RideLocation) {
      model.setAsDropoff(dropoff)
    }
  }

  private class FareConsumer(
    private val dialogHelper: OnDemandDialogs
  ) : Consumer<String> {
    /**
     * The string arrives from model.placeNames through FareCombiner, although the parameter is
     * named currency.
     */
    override fun accept(currency: String) = dialogHelper.updateFare(currency)
  }

  private class ConfirmConsumer(
    private val model: RideConfigViewModel2
  ) : Consumer<Unit> {
    override fun accept(it: Unit) {
      model.setPreference(true)
    }
  }

  /**
   * Each combiner discards the Unit trigger and returns the latest value of the other stream,
   * turning a tap or request into a snapshot of model state.
   */
  private object FareCombiner : BiFunction<Unit, String, String> {
    override fun apply(a: Unit, b: String) = b
  }

  private object ParamsCombiner : BiFunction<Unit, DateTimePickerParams, DateTimePickerParams> {
    override fun apply(a: Unit, b: DateTimePickerParams) = b
  }

  private object AnnouncementsCombiner : BiFunction<Unit, List<ServiceAnnouncement>, List<ServiceAnnouncement>> {
    override fun apply(a: Unit, launchInfo: List<ServiceAnnouncement>) = launchInfo
  }

  /**
   * Each request code is distinct so onActivityResult can tell launches apart; the values matter
   * only as keys matched there and passed to openLogin.
   */
  companion object {
    const val REQUEST_DROPOFF_PLACE = 2
    const val REQUEST_DROPOFF_PICKER = 5
    const val REQUEST_PICKUP_PICKER = 66
    const val REQUEST_DROPOFF_CONFIRM = 6
    const val REQUEST_PICKUP_CONFIRM = 4

    const val REQUEST_PICKUP_PLACE = 3

    @JvmStatic
    fun noOp() {}
  }
}
