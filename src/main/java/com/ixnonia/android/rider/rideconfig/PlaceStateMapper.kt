/*
 * Wraps a GooglePlace in the RideConfigGooglePlace variant of the interactor's RideConfigPlace, so
 * Google results share the place type used by the ride configuration.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.rideconfig.RideConfigInteractor as FeedbackViewState
import com.ixnonia.android.rider.data.GooglePlace
import io.reactivex.rxjava3.functions.Function

internal object PlaceStateMapper : Function<GooglePlace, FeedbackViewState.RideConfigPlace> {
    override fun apply(t: GooglePlace): FeedbackViewState.RideConfigPlace {
        return FeedbackViewState.RideConfigPlace.RideConfigGooglePlace(t)
    }
}
