package api

/**
 * The transit API ([hermesapi.HermesApi]); injected where a [hermes.HermesApi] is wanted.
 */
interface HermesApi : hermes.HermesApi
