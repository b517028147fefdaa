/*
 * Exposes ride.RideStatus here; both names denote one enum.
 */
package ondemand

typealias RideStatus = ride.RideStatus
