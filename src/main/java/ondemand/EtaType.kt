/*
 * Exposes ride.EtaType here, so both names are one type.
 */
package ondemand

typealias EtaType = ride.EtaType
