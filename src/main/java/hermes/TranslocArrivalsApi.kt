package hermes

/**
 * The transit API ([hermesapi.HermesApi]) under the name its users here inject.
 */
interface TranslocArrivalsApi : hermesapi.HermesApi
