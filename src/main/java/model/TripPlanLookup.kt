/*
 * An immutable row of plan, origin and destination ids.
 */
package model

/**
 * One row of the trip planner's lookup table: the ids of a stored plan and of its origin and
 * destination places. A lookup made before its insert has no row id yet (0).
 */
data class TripPlanLookup(
    val id: Long,
    val planId: Long,
    val originId: Long,
    val destinationId: Long
) {
    /**
     * Sets id to 0; because data class equality includes id, this lookup differs from the stored
     * row once that row has a real id.
     */
    constructor(planId: Long, originId: Long, destinationId: Long) :
        this(0, planId, originId, destinationId)
}
