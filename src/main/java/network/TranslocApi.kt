package network

/**
 * The on-demand rider API ([RiderApi]) under the name its users here inject.
 */
interface TranslocApi : RiderApi
