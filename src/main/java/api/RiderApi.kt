package api

/**
 * The on-demand rider API ([network.RiderApi]); injected where a [network.TranslocApi] is wanted.
 */
interface RiderApi : network.TranslocApi
