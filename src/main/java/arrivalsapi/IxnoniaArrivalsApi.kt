package arrivalsapi

/**
 * The transit API ([hermesapi.HermesApi]) under the name its users here inject.
 */
interface IxnoniaArrivalsApi : hermesapi.HermesApi
