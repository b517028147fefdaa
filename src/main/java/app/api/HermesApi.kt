package app.api

/**
 * The transit API ([hermesapi.HermesApi]) under the name its users here inject.
 */
interface HermesApi : hermes.HermesApi
