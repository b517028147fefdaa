package transitapi

/**
 * The transit API ([hermesapi.HermesApi]); injected where a [hermes.HermesApi] is wanted.
 */
interface TransitApi : hermes.HermesApi
