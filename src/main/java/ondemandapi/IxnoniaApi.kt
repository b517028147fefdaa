package ondemandapi

/**
 * The on-demand rider API ([network.RiderApi]) under the name its users here inject.
 */
interface IxnoniaApi : network.RiderApi
