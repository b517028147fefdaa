/*
 * Turns a Stripe token into the payment part of a booking request by pairing the token id with the
 * nullable enabled flag given at construction. The result is wrapped in the Optional that
 * BookRideMapper takes.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.api.ixnonia.request.BookOnDemandRideRequest
import com.ixnonia.android.rider.util.Optional
import io.reactivex.rxjava3.functions.Function
import com.stripe.android.model.Token as PaymentResponse

internal class PaymentRequestMapper(
    private val enabled: Boolean?
) : Function<PaymentResponse, Optional<BookOnDemandRideRequest.Payment>> {
    override fun apply(response: PaymentResponse): Optional<BookOnDemandRideRequest.Payment> = Optional(
        BookOnDemandRideRequest.Payment(response.id, enabled)
    )
}
