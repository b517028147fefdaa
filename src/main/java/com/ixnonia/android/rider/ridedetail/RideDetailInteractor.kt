package com.ixnonia.android.rider.ridedetail

import android.content.res.Resources
import api.RiderApi
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import com.ixnonia.android.rider.api.ixnonia.response.VehiclePosition
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideFormatter
import com.ixnonia.android.rider.data.LoadRideEstimateState
import com.ixnonia.android.rider.rideconfig.RideConfigLaunchInfo
import com.ixnonia.android.rider.util.BoundsCalculator
import com.ixnonia.android.rider.util.ContextPermissionChecker
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.RemoteConfigRepository
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.TokenManager
import com.ixnonia.android.rider.util.VehicleMarkerFactory
import com.ixnonia.android.rider.util.pollObservable
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Loads the booked ride behind the ride detail screen and folds every result into its
 * RideDetailState; RideDetailViewModel reads the screen's values from that state through here.
 */
@ScreenScope
class RideDetailInteractor @Inject constructor(
    private val resources: Resources,
    private val formatter: OnDemandRideFormatter,
    private val api: RiderApi,
    private val scheduler: Scheduler,
    private val authUtil: TokenManager,
    private val colorUtils: ThemeColors,
    private val drawableUtils: DrawableUtils,
    private val vehicleMarkerFactory: VehicleMarkerFactory,
    private val permissionChecker: ContextPermissionChecker,
    private val boundsCalculator: BoundsCalculator,
    private val stringFormatUtils: TextFormatter,
    private val remoteConfig: RemoteConfigRepository
) {

    /**
     * One input to the ride detail state: the launch info, a loaded ride, a vehicle position, a
     * cancel result or an estimate result.
     */
    sealed class CardInput {
        data class Info(val info: RideDetailLaunchInfo) : CardInput()
        data class Ride(val ride: OnDemandRide) : CardInput()
        data class Vehicle(val position: VehiclePosition) : CardInput()
        data class Cancel(val cancelState: RideDetailViewModel.CancelState) : CardInput()
        data class Estimate(val estimateState: LoadRideEstimateState) : CardInput()
    }

    /**
     * Copies the previous state and sets the one value the input carries.
     */
    fun combineStates(cardInput: CardInput, previousState: RideDetailState): RideDetailState {
        val newState = previousState.copy()
        when (cardInput) {
            is CardInput.Info -> {
                newState.rideId = cardInput.info.rideId
                newState.agencyName = cardInput.info.agencyName
            }
            is CardInput.Ride -> newState.ride = cardInput.ride
            is CardInput.Vehicle -> newState.vehiclePosition = cardInput.position
            is CardInput.Cancel -> newState.rideCancellationState = cardInput.cancelState
            is CardInput.Estimate -> newState.loadRideEstimateState = cardInput.estimateState
        }
        return newState
    }

    /**
     * Polls the ride at the remote-config interval until it reaches a terminal status. Nothing is
     * loaded before the launch info is known; a failed poll emits nothing.
     */
    fun loadOnDemandRide(state: RideDetailState): Observable<OnDemandRide> {
        val rideId = state.rideId ?: return Observable.empty()
        val agencyName = state.agencyName ?: return Observable.empty()
        if (state.ride?.status?.isTerminal == true) return Observable.empty()
        return remoteConfig.observeRideStatusInterval()
            .switchMap { interval ->
                api.getOnDemandRide(authUtil.getToken(), agencyName, rideId)
                    .onErrorResumeNext(EmptyRideOnErrorMapper)
                    .pollObservable(0L, interval, TimeUnit.SECONDS, scheduler)
            }
    }

    /**
     * Emits CANCELLING, then CANCELED once the server has cancelled the ride, or ERROR.
     */
    fun loadCancelState(state: RideDetailState): Observable<RideDetailViewModel.CancelState> {
        val rideId = state.rideId ?: return Observable.empty()
        val agencyName = state.agencyName ?: return Observable.empty()
        return api.cancelOnDemandRide(authUtil.getToken(), agencyName, rideId)
            .map(CancelledStateMapper)
            .onErrorResumeNext(ErrorStateMapper)
            .startWith(Observable.just(RideDetailViewModel.CancelState.CANCELLING))
    }

    /**
     * Whether the fare of the loaded ride is paid; a ride not loaded yet or without a fare counts
     * as unpaid.
     */
    fun canCancel(state: RideDetailState): Boolean = state.ride?.fare?.paid ?: false

    fun tokenTransitAccountId(state: RideDetailState): String? = state.ride?.agencyTokenTransitAccountId

    /**
     * The ride config to book again: the same trip when [active] is false, the return trip (pickup
     * and dropoff swapped) when it is true.
     */
    fun rideConfigFor(state: RideDetailState, active: Boolean): RideConfigLaunchInfo? {
        val ride = state.ride ?: return null
        val pickupPlace = formatter.getPickupPlace(ride)
        val dropoffPlace = formatter.getDropoffPlace(ride)
        return RideConfigLaunchInfo(
            agencyName = ride.agency,
            serviceId = ride.serviceId,
            pickupPlace = if (active) dropoffPlace else pickupPlace,
            dropoffPlace = if (active) pickupPlace else dropoffPlace
        )
    }
}
