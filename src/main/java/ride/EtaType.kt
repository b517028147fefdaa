package ride

/**
 * Which time a ride card shows: an estimate or a live time, for the pickup or the dropoff, or
 * none.
 */
enum class EtaType {
    NONE,
    ESTIMATED_PICKUP,
    LIVE_PICKUP,
    ESTIMATED_DROPOFF,
    LIVE_DROPOFF
}
