/*
 * Pairs an optional predicted arrival, which may be null, with the list of scheduled arrivals.
 */
package com.ixnonia.android.rider.data

import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse

data class EstimatedArrivalGroup(
    val predictedArrival: ArrivalsResponse.EstimatedArrival?,
    val scheduledArrivals: List<ArrivalsResponse.EstimatedArrival>
)
