package hermesapi

import com.ixnonia.android.rider.api.ixnonia.response.AgencyResponse
import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse
import com.ixnonia.android.rider.api.ixnonia.response.InboxResponse
import com.ixnonia.android.rider.api.ixnonia.response.RouteComparisonResponse
import com.ixnonia.android.rider.api.ixnonia.response.RouteDetail
import com.ixnonia.android.rider.api.ixnonia.response.VehicleStatusesResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The transit API: agencies, routes, stops, vehicles, arrivals and the alerts inbox. Paths are
 * relative to the Hermes base URL. Lists of ids or names go out comma-joined ("a,b").
 */
interface HermesApi {

    @GET("agencies")
    fun agencies(): Observable<List<AgencyResponse>>

    /**
     * The routes of [agencies] and their stops inside the box bounded by the four edges.
     */
    @GET("routes/compare")
    fun routeComparison(
        @Query("north") north: Double,
        @Query("east") east: Double,
        @Query("south") south: Double,
        @Query("west") west: Double,
        @Query("agencies") agencies: String
    ): Observable<RouteComparisonResponse>

    @GET("routes/{routeId}")
    fun getRouteDetail(@Path("routeId") routeId: String): Observable<RouteDetail>

    @GET("vehicles")
    fun getVehiclesForRoutes(
        @Query("agencies") agencyIds: String,
        @Query("routes") routeIds: String
    ): Observable<VehicleStatusesResponse>

    @GET("agencies/{agencyId}/routes/{routeId}/vehicles")
    fun getVehicleStatuses(
        @Path("agencyId") agencyId: String,
        @Path("routeId") routeId: String
    ): Observable<VehicleStatusesResponse>

    @GET("inbox")
    fun getInbox(@Query("agencies") agencies: String): Observable<InboxResponse>

    @GET("routes/{routeId}/arrivals")
    fun fetchArrivals(@Path("routeId") routeId: Int): Observable<ArrivalsResponse>

    /**
     * A null [stopId] asks for the arrivals at every stop of the route.
     */
    @GET("routes/{routeId}/arrivals")
    fun fetchArrivalsForStop(
        @Path("routeId") routeId: Int,
        @Query("stopId") stopId: Int?
    ): Observable<ArrivalsResponse>
}
