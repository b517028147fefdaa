package hermes

/**
 * The transit API ([hermesapi.HermesApi]); injected where any of its arrivals names is wanted.
 */
interface HermesApi : TranslocArrivalsApi, arrivalsapi.ArrivalsApi, arrivalsapi.IxnoniaArrivalsApi
