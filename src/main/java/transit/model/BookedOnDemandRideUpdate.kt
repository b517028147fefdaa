package transit.model

import java.time.Instant

/**
 * One booked OnDemand ride: ride id, agency name and pickup time.
 */
data class BookedOnDemandRideUpdate (
    val rideId: String,
    val agencyName: String,
    val pickupTime: Instant?,
)
