/*
 * Lets ridestatus code use ride.RideStatus unchanged, as one type.
 */
package ridestatus

typealias RideStatus = ride.RideStatus
