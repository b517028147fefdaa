/*
 * Holds one ride setup in a single mutable data class. The seed parameters and requested pickup
 * time must be supplied; pickup, dropoff, passenger count (one), wheelchair and bicycle needs,
 * payment, terms, map view and each load or booking state start from defaults and are changed in
 * place.
 */
package com.ixnonia.android.rider.rideconfig

import android.location.Address
import com.google.android.gms.maps.model.LatLng
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs
import com.ixnonia.android.rider.data.LoadRideEstimateState
import com.ixnonia.android.rider.rideconfig.RideConfigInteractor.RideConfigPlace
import java.util.Date

/**
 * Each load state starts in a fixed case: regions as a failure, agency addresses as an error,
 * service, agency and booking as loading, the estimate as not loaded and wait time as confirmed.
 * Because nearly every property is a var, the data-class equals and hashCode reflect the current
 * values.
 */
data class RideConfigState constructor(
        val seedParams: RideConfigSeedParams,
        var requestedPickupTime: Date,
        var pickup: RideConfigPlace? = null,
        var confirmedPickupLocation: LatLng? = null,
        var dropoff: RideConfigPlace? = null,
        var passengerCount: Int = 1,
        var wheelchairRequired: Boolean = false,
        var bicycleRequired: Boolean = false,
        var paymentOption: OnDemandDialogs.DialogAction? = null,
        var acceptedLatestTerms: Boolean = false,
        var bookingState: ConfirmRideState = ConfirmRideState.Loading(),
        var mapZoom: Float = 0F,
        var selectedPudoLocation: SelectedPudoLocation? = null,
        var regionsAndBoundsLoadingState: RegionsState = RegionsState.RegionsFailure(),
        var loadRideEstimateState: LoadRideEstimateState = LoadRideEstimateState.NotLoaded(),
        var loadAgencyAddressesState: AddressesState = AddressesState.Error(),
        var loadServiceState: OnDemandServiceState = OnDemandServiceState.Loading(),
        var loadAgencyState: AgencyState = AgencyState.Loading(),
        var confirmWaitTimeState: RideConfirmationState = RideConfirmationState.Confirmed(),
        var mapCenterAddress: Address? = null,
        var hasConfirmedRide: Boolean = false
)
