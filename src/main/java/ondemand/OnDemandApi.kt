package ondemand

/**
 * The on-demand rider API ([network.RiderApi]); injected where any of its other names is wanted.
 */
interface OnDemandApi : api.TranslocApi, ridesapi.RidesApi, ondemandapi.IxnoniaApi, translocapi.IxnoniaApi
