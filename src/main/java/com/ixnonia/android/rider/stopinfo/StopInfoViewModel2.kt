/*
 * Keeps the stop info screen state as a running fold over many reactive inputs. subscribe turns
 * the selected stop, route loading state, filtered arrivals, location, arrival notifications and
 * vehicle statuses into StopInfoAction values and merges them with actions sent through dispatch.
 * Each action is applied with applyAction to the latest state held in stateSubject, and the result
 * is written back into that subject, which state exposes. Actions dispatched before subscribe
 * runs, or after its Disposable is disposed, are lost, because a PublishSubject with no observers
 * drops what it receives.
 */
package com.ixnonia.android.rider.stopinfo

import di.ScreenScope
import location.GeoLocation
import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse
import com.ixnonia.android.rider.data.StopArrivalNotification
import com.ixnonia.android.rider.data.VehicleStatus
import com.ixnonia.android.rider.sources.ArrivalNotificationRepository
import com.ixnonia.android.rider.sources.ArrivalsSource
import com.ixnonia.android.rider.sources.CurrentLocationSource
import com.ixnonia.android.rider.sources.FarePaymentRouteSource
import com.ixnonia.android.rider.sources.FarePaymentRouteSource.RouteState
import com.ixnonia.android.rider.sources.StopSelectionSource
import com.ixnonia.android.rider.sources.StopSelectionSource.StopIdAndName
import com.ixnonia.android.rider.sources.VehicleStatusRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject

@ScreenScope
class StopInfoViewModel2 @Inject constructor(
  private val arrivalsSource: ArrivalsSource,
  private val currentLocationSource: CurrentLocationSource,
  private val selectedStopIdAndNameSource: StopSelectionSource,
  private val routeDetailLoadingStateSource: FarePaymentRouteSource,
  private val stopArrivalNotificationSource: ArrivalNotificationRepository,
  private val arrivalsExpansionSource: VehicleStatusRepository?
) {
  /**
   * An unbounded ReplaySubject, so every observer of state gets every state emitted so far,
   * starting from the default one, and then live updates.
   */
  private val stateSubject: ReplaySubject<StopInfoContainerState> =
      ReplaySubject.create<StopInfoContainerState>().apply {
        // The seed matters because withLatestFrom drops upstream items until stateSubject has a
        // value. Without it, the first action would be discarded instead of being applied to the
        // default state.
        onNext(StopInfoContainerState())
      }
  val state: Observable<StopInfoContainerState> = stateSubject
  private val actionSubject: PublishSubject<StopInfoAction> = PublishSubject.create()

  /**
   * Applies one action by writing the single field it carries onto state.copy(). Every other field
   * keeps its earlier value, so the state builds up field by field as the different sources emit.
   */
  private fun applyAction(
    action: StopInfoAction,
    state: StopInfoContainerState
  ): StopInfoContainerState {
    val newState = state.copy()
    when (action) {
      is StopInfoAction.SetAllowExpansion -> {
        newState.allowExpansion = action.allowExpansion
      }
      is StopInfoAction.SetEstimatedArrivals -> {
        newState.arrivals = action.arrivals
      }
      is StopInfoAction.SetCurrentLocation -> {
        newState.location = action.currentLocation
      }
      is StopInfoAction.SetSelectedStop -> {
        newState.stop = action.stop
      }
      is StopInfoAction.SetRouteDetailLoadingState -> {
        newState.loadingState = action.routeDetailLoadingState
      }
      is StopInfoAction.SetStopArrivalNotifications -> {
        newState.notifications = action.stopArrivalNotifications
      }
      is StopInfoAction.SetVehicleStatuses -> {
        newState.vehicles = action.vehicleStatuses
      }
      is StopInfoAction.SetAwaitingNotificationPermission -> {
        // No source stream in subscribe produces this action, so this field changes only through
        // dispatch.
        newState.awaitingNotificationPermissions = action.awaitingPermission
      }
    }
    return newState
  }

  /**
   * Has an effect only while a pipeline from subscribe is active, since actionSubject is one of
   * the merged inputs.
   */
  fun dispatch(event: StopInfoAction) {
    actionSubject.onNext(event)
  }

  /**
   * isFpp2 decides two things: the allowExpansion value, and whether vehicle statuses come from
   * the repository. The caller must keep the returned Disposable and dispose it to stop updates.
   */
  fun subscribe(isFpp2: Boolean): Disposable {
    val userLocations = currentLocationSource.locationStream

    val stopNotifications = stopArrivalNotificationSource.arrivalObservable

    // combineLatest waits until both the selections and the route states have emitted once, and
    // then pairs the latest of each whenever either one changes.
    val selectedStopAndDetails = Observable.combineLatest(
      selectedStopIdAndNameSource.selections,
      routeDetailLoadingStateSource.states,
      StopSelectionPairing
    )
    // When a new stop is selected, the last arrivals list is filtered again for it, so the screen
    // does not wait for fresh arrivals.
    val idAndNameAndArrivals = Observable.combineLatest(
      selectedStopIdAndNameSource.selections,
      arrivalsSource.arrivals,
      StopArrivalsFilter
    )

    val arrivalsExpansionStatus = selectedStopAndDetails.map(SelectedStopLookup)

    val curExpansionSource = arrivalsExpansionSource

    // Both conditions are needed. If isFpp2 is true but the repository is null, this falls through
    // to the empty list.
    val actions = if (isFpp2 && curExpansionSource != null) {
      curExpansionSource.vehicleStatuses
    } else {
      // Without expansion or a vehicle status source, a single empty list is emitted.
      Observable.just(emptyList<VehicleStatus>())
    }

    // merge passes one item at a time. Because the subscriber below pushes each result into
    // stateSubject synchronously, the next action is applied on top of the previous result.
    val stateStream = Observable
      .merge(
        listOf(
          Observable.just(isFpp2).map(AllowExpansionMapper),
          idAndNameAndArrivals.map(EstimatedArrivalsMapper),
          userLocations.map(UserLocationActionMapper),
          arrivalsExpansionStatus.map(SelectedStopMapper),
          routeDetailLoadingStateSource.states.map(RouteDetailLoadingStateMapper),
          stopNotifications.map(StopArrivalNotificationsMapper),
          actions.map(VehicleStatusesMapper),
          actionSubject
        )
      )
      .withLatestFrom(stateSubject, { action, state -> applyAction(action, state) })
      .onErrorResumeNext { Observable.empty<StopInfoContainerState>() }

    return stateStream.subscribe { state ->
      stateSubject.onNext(state)
    }
  }

  /**
   * These singleton mappers wrap each source's value in its own StopInfoAction subtype, so that
   * merge can combine all inputs as one action type.
   */
  private object EstimatedArrivalsMapper :
      Function<List<ArrivalsResponse.EstimatedArrival>, StopInfoAction.SetEstimatedArrivals> {
    override fun apply(arrivals: List<ArrivalsResponse.EstimatedArrival>) =
        StopInfoAction.SetEstimatedArrivals(arrivals)
  }

  /**
   * Success carries the matching route stop's fields, including latLng. NotFound and Loading carry
   * only the selection's id, raw id and name, because no route stop is available to copy from.
   */
  private object SelectedStopLookup :
      Function<Pair<StopIdAndName, RouteState>, StopLookupResult> {
    override fun apply(idAndNameAndDetails: Pair<StopIdAndName, RouteState>): StopLookupResult {
      val (idAndNameAndArrivals, routeState) = idAndNameAndDetails
      // The route has loaded here, yet the stop can still be missing. A selection whose raw id and
      // id both fail to match any route stop gives NotFound rather than Loading.
      return if (routeState is RouteState.SuccessRouteState) {
        val route = routeState.routeDetail
        route.stops.find { stop ->
          stop.rawStopId == idAndNameAndArrivals.rawStopId ||
              stop.id == idAndNameAndArrivals.id
        }?.let { stop ->
          StopLookupResult.Success(
            stop.id,
            stop.rawStopId,
            stop.name,
            stop.latLng
          )
        } ?: StopLookupResult.NotFound(
          idAndNameAndArrivals.id,
          idAndNameAndArrivals.rawStopId,
          idAndNameAndArrivals.name
        )
      } else if (routeState is RouteState.UnavailableRouteState) {
        StopLookupResult.NotFound(
          idAndNameAndArrivals.id,
          idAndNameAndArrivals.rawStopId,
          idAndNameAndArrivals.name
        )
      } else {
        // Any RouteState other than success or unavailable is treated as still loading.
        StopLookupResult.Loading(
          idAndNameAndArrivals.id,
          idAndNameAndArrivals.rawStopId,
          idAndNameAndArrivals.name
        )
      }
    }
  }

  private object UserLocationActionMapper : Function<GeoLocation, StopInfoAction.SetCurrentLocation> {
    override fun apply(t: GeoLocation): StopInfoAction.SetCurrentLocation =
        StopInfoAction.SetCurrentLocation(t)
  }

  private object StopArrivalsFilter :
      BiFunction<StopIdAndName, List<ArrivalsResponse.EstimatedArrival>,
          List<ArrivalsResponse.EstimatedArrival>> {
    // Keeps the arrivals whose raw stop id or stop id matches the selected stop.
    override fun apply(
      stopIdAndName: StopIdAndName,
      arrivals: List<ArrivalsResponse.EstimatedArrival>
    ): List<ArrivalsResponse.EstimatedArrival> {
      // A match on either id is enough. An arrival whose raw stop id differs but whose stop id
      // matches is still kept, and an empty arrivals list gives an empty list.
      return arrivals.filter { arrival ->
        arrival.rawStopId == stopIdAndName.rawStopId || arrival.stopId == stopIdAndName.id
      }
    }
  }

  private object RouteDetailLoadingStateMapper :
      Function<FarePaymentRouteSource.RouteState, StopInfoAction.SetRouteDetailLoadingState> {
    override fun apply(t: FarePaymentRouteSource.RouteState): StopInfoAction.SetRouteDetailLoadingState {
      return StopInfoAction.SetRouteDetailLoadingState(t)
    }
  }

  private object StopArrivalNotificationsMapper :
      Function<List<StopArrivalNotification>, StopInfoAction.SetStopArrivalNotifications> {
    override fun apply(t: List<StopArrivalNotification>): StopInfoAction.SetStopArrivalNotifications {
      return StopInfoAction.SetStopArrivalNotifications(t)
    }
  }

  private object SelectedStopMapper : Function<StopLookupResult, StopInfoAction.SetSelectedStop> {
    override fun apply(t: StopLookupResult) = StopInfoAction.SetSelectedStop(t)
  }

  /**
   * Only bundles the two latest values into a Pair, so SelectedStopLookup can take them as a
   * single argument.
   */
  private object StopSelectionPairing :
      BiFunction<StopSelectionSource.StopIdAndName, RouteState,
          Pair<StopSelectionSource.StopIdAndName, RouteState>> {
    override fun apply(
      selectedStopIdAndName: StopSelectionSource.StopIdAndName,
      source: RouteState
    ): Pair<StopSelectionSource.StopIdAndName, RouteState> {
      return Pair<StopSelectionSource.StopIdAndName, RouteState>(selectedStopIdAndName, source)
    }
  }

  private object VehicleStatusesMapper : Function<List<VehicleStatus>, StopInfoAction.SetVehicleStatuses> {
      override fun apply(t: List<VehicleStatus>): StopInfoAction.SetVehicleStatuses {
          return StopInfoAction.SetVehicleStatuses(t)
      }
  }

  private object AllowExpansionMapper : Function<Boolean, StopInfoAction.SetAllowExpansion> {
    override fun apply(t: Boolean): StopInfoAction.SetAllowExpansion {
      return StopInfoAction.SetAllowExpansion(t)
    }
  }

  /**
   * Each subtype maps to exactly one field that applyAction assigns. Adding a subtype needs a
   * matching branch there, or its value never reaches the state.
   */
  sealed class StopInfoAction {
    data class SetEstimatedArrivals(val arrivals: List<ArrivalsResponse.EstimatedArrival>) :
        StopInfoAction()

    data class SetCurrentLocation(val currentLocation: GeoLocation) : StopInfoAction()

    data class SetSelectedStop(val stop: StopLookupResult) : StopInfoAction()

    data class SetRouteDetailLoadingState(val routeDetailLoadingState: RouteState) :
        StopInfoAction()

    data class SetAwaitingNotificationPermission(val awaitingPermission: Boolean) :
      StopInfoAction()

    data class SetStopArrivalNotifications(
      val stopArrivalNotifications: List<StopArrivalNotification>
    ) : StopInfoAction()

    data class SetVehicleStatuses(val vehicleStatuses: List<VehicleStatus>): StopInfoAction()

    data class SetAllowExpansion(val allowExpansion: Boolean): StopInfoAction()
  }
}
