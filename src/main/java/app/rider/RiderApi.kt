package app.rider

/**
 * The on-demand rider API ([network.RiderApi]) as Retrofit builds it: one instance answers to every
 * name of that API.
 */
interface RiderApi : api.RiderApi, api.ApiService, ondemand.OnDemandApi, riderapi.RiderApi, serviceapi.ServiceApi
