/*
 * Tags a search section's Resource with the section it belongs to. Because the class is sealed, a
 * when over FetchResult can cover every section without an else. The out variance lets a
 * FetchResult of a subtype stand where one of its supertype is expected.
 */
package results

import com.ixnonia.android.rider.util.Resource

/**
 * What one search fetcher produced for the current query. The subclass names the section the
 * results belong to; [resource] holds their loading state and data.
 */
sealed class FetchResult<out T : Any> {
    /**
     * Every subclass stores only this, so data-class equality within a subclass compares resources
     * alone.
     */
    abstract val resource: Resource<T>

    /** Recent searches. */
    data class Loaded<out T : Any>(override val resource: Resource<T>) : FetchResult<T>()

    /** Routes near the user, shown while the query is empty. */
    data class RoutesState<out T : Any>(override val resource: Resource<T>) : FetchResult<T>()

    /** Places matching the query. */
    data class PlacesState<out T : Any>(override val resource: Resource<T>) : FetchResult<T>()

    /** Agency addresses matching the query. */
    data class AgencyAddressesState<out T : Any>(override val resource: Resource<T>) : FetchResult<T>()

    /** Routes matching the query. */
    data class SearchRoutesState<out T : Any>(override val resource: Resource<T>) : FetchResult<T>()

    /** On-demand services matching the query. */
    data class ServicesState<out T : Any>(override val resource: Resource<T>) : FetchResult<T>()
}
