/*
 * Serves as the error fallback for the booking call: any Throwable goes to the interactor's
 * handleBookingError with the agency name from the seed params, and the stream it returns replaces
 * the failed one.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.rideconfig.ConfirmRideState as State
import com.ixnonia.android.rider.rideconfig.RideConfigInteractor as FeedbackViewState
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class OnBookRideError(
    private val feedbackViewState: FeedbackViewState,
    private val params: RideConfigState
) : Function<Throwable, ObservableSource<out State>> {
    override fun apply(t: Throwable): ObservableSource<out State> {
        return feedbackViewState.handleBookingError(t, params.seedParams.agencyName)
    }
}
