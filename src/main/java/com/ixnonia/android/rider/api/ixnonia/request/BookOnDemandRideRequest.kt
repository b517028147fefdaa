package com.ixnonia.android.rider.api.ixnonia.request

import com.ixnonia.android.rider.api.ixnonia.common.OnDemandPlace

/**
 * @property capacity Number of riders included in the booking.
 * @property serviceId The id of the service which information is included in the booking.
 * @property dropoff Drop off place of the booking.
 * @property pickup Pickup place of the booking.
 * @property payment Optional payment token used for the booking.
 * @property source A string describing the source of the booking.
 */
data class BookOnDemandRideRequest(
    val capacity: Int,
    val wheelchair: Boolean,
    val bicycle: Boolean,
    val serviceId: String,
    val dropoff: OnDemandPlace,
    val pickup: OnDemandPlace,
    var payment: Payment? = null,
    val source: String = BOOK_RIDE_SOURCE
) {

    /**
     * Payment is the only mutable field, so it can be attached after the booking is built.
     * acceptedLatestTerms defaults to null, which is distinct from an explicit false.
     */
    data class Payment(
        val stripeToken: String,
        val acceptedLatestTerms: Boolean? = null
    )

    companion object {
        /**
         * Default value of the "source" field sent with the booking.
         */
        private const val BOOK_RIDE_SOURCE = "rider_microtransit"
    }
}
