/*
 * Exposes ride.RideStatus under the model package by the same name.
 */
package model

typealias RideStatus = ride.RideStatus
