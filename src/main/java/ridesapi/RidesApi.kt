package ridesapi

/**
 * The on-demand rider API ([network.RiderApi]) under the name its users here inject.
 */
interface RidesApi : network.RiderApi
