/*
 * Turns each GeoLocation into a stream of RideConfigPlace by delegating to the interactor's
 * geocodeToPlace. Because it returns an Observable, it can serve as a flatMap or switchMap step.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.rideconfig.RideConfigInteractor as FeedbackViewState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import location.GeoLocation

internal class RideFlowMapper(
    private val feedbackViewState: FeedbackViewState
) : Function<GeoLocation, Observable<FeedbackViewState.RideConfigPlace>> {
    override fun apply(location: GeoLocation): Observable<FeedbackViewState.RideConfigPlace> =
        feedbackViewState.geocodeToPlace(location)
}
