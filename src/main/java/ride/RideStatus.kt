package ride

/**
 * The state of an on-demand ride as the rider sees it, derived from the server status and the
 * pickup progress (see OnDemandRide.rideStatus).
 */
enum class RideStatus {
    LOADING,
    BOOKED,
    SCHEDULED,
    DRIVER_EN_ROUTE,
    ON_TRIP,
    COMPLETE,
    CANCELED,
    CANCELED_BY_DRIVER,
    NEEDS_APPROVAL,
    DENIED
}
