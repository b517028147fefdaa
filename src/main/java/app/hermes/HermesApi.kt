package app.hermes

/**
 * The transit API ([hermesapi.HermesApi]) as Retrofit builds it: one instance answers to every
 * name of that API.
 */
interface HermesApi : api.HermesApi, app.api.HermesApi, transitapi.TransitApi
