/*
 * Books an on-demand ride from the payment step's optional payment and turns the server reply into
 * ConfirmRideState. The constructor captures the ride choices, the auth values and the current
 * RideConfigState. apply builds the request and calls the api of the RideConfigInteractor held as
 * feedbackViewState. It then runs RideAcceptConsumer, maps each booked ride through
 * RideDetailStateMapper and hands any failure to OnBookRideError.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.rideconfig.ConfirmRideState as State
import com.ixnonia.android.rider.rideconfig.RideConfigInteractor as FeedbackViewState
import com.ixnonia.android.rider.api.ixnonia.common.OnDemandPlace
import com.ixnonia.android.rider.api.ixnonia.request.BookOnDemandRideRequest
import com.ixnonia.android.rider.util.Optional
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class BookRideMapper(
    private val passengerCount: Int,
    private val wheelchairRequired: Boolean,
    private val bicycleRequired: Boolean,
    private val notes: String,
    private val pickup: OnDemandPlace,
    private val dropoff: OnDemandPlace,
    private val feedbackViewState: FeedbackViewState,
    private val auth: String,
    private val userId: String,
    private val params: RideConfigState
) : Function<Optional<BookOnDemandRideRequest.Payment>, ObservableSource<out State>> {
    override fun apply(paymentRequest: Optional<BookOnDemandRideRequest.Payment>): ObservableSource<out State> {
        // The payment goes into the request as whatever peekValue yields from the incoming
        // Optional.
        val request = BookOnDemandRideRequest(
            passengerCount, wheelchairRequired, bicycleRequired, notes,
            dropoff, pickup, paymentRequest.peekValue()
        )

        return feedbackViewState.let {
            with(it) {
                // doOnNext runs before map, so the ride is logged and saved before Success is
                // emitted, and an exception thrown there also reaches onErrorResumeNext.
                api.bookOnDemandRide(auth, userId, request)
                    .doOnNext(RideAcceptConsumer(feedbackViewState, auth))
                    .map(RideDetailStateMapper)
                    .onErrorResumeNext(
                        OnBookRideError(
                            feedbackViewState, params
                        )
                    )
            }
        }
    }
}
