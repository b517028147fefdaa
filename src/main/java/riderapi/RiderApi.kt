package riderapi

/**
 * The on-demand rider API ([network.RiderApi]) under the name its users here inject.
 */
interface RiderApi : network.RiderApi
