/*
 * Declares the rider backend's HTTP endpoints for Retrofit, which generates the implementation and
 * fills paths, queries, headers and bodies from the annotated parameters. Methods returning
 * Observable send their request on each subscription and report a non-2xx response as an error.
 * Call methods send nothing until the caller executes or enqueues them. Calls that take an
 * authorization string are the per-user ones; service lookups, trip planning and arrival
 * notifications go out without one.
 */
package network

import com.ixnonia.android.rider.api.ixnonia.request.ArrivalNotificationDeleteRequest
import com.ixnonia.android.rider.api.ixnonia.request.ArrivalNotificationPostRequest
import com.ixnonia.android.rider.api.ixnonia.request.BookOnDemandRideRequest
import com.ixnonia.android.rider.api.ixnonia.request.PushNotificationsSettingsRequest
import com.ixnonia.android.rider.api.ixnonia.request.UpdateUserRequest
import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import com.ixnonia.android.rider.api.ixnonia.response.EstimatedWaitTimeResponse
import com.ixnonia.android.rider.api.ixnonia.response.LoginResponse
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandDetails
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandService
import com.ixnonia.android.rider.api.ixnonia.response.RideEstimate
import com.ixnonia.android.rider.api.ixnonia.response.ServiceGeometry
import com.ixnonia.android.rider.api.ixnonia.response.TripPlan
import com.ixnonia.android.rider.api.ixnonia.response.User
import com.ixnonia.android.rider.api.ixnonia.response.VehiclePosition
import com.ixnonia.android.rider.data.Agency
import com.ixnonia.android.rider.data.StopArrivalNotification
import com.ixnonia.android.rider.data.StopArrivalNotificationResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The on-demand rider API. Paths are relative to the API base URL. The authorization string is
 * the stored session token ("Token <jwt>") and goes out as the Authorization header.
 */
interface RiderApi {

    /**
     * serviceId fills the path segment and is percent-encoded by Retrofit.
     */
    @GET("services/{serviceId}/agency")
    fun getAgency(@Path("serviceId") serviceId: String): Observable<Agency>

    /**
     * The four coordinates go out as decimal query values, and time is passed through as given.
     */
    @GET("agencies/{agency}/estimate")
    fun getRideEstimate(
        @Path("agency") agencyName: String,
        @Query("pickupLat") pickupLatitude: Double,
        @Query("pickupLng") pickupLongitude: Double,
        @Query("dropoffLat") dropoffLatitude: Double,
        @Query("dropoffLng") dropoffLongitude: Double,
        @Query("time") time: String
    ): Observable<RideEstimate>

    /**
     * Retrofit binds path values by name, so the parameter order need not match the order in the
     * path.
     */
    @GET("agencies/{agency}/services/{serviceId}/wait-time")
    fun getWaitTime(
        @Path("serviceId") serviceId: String,
        @Path("agency") agencyName: String
    ): Observable<EstimatedWaitTimeResponse>

    /**
     * The request object becomes the body through the converter Retrofit was built with.
     */
    @POST("agencies/{agency}/rides")
    fun bookOnDemandRide(
        @Header("Authorization") authorization: String,
        @Path("agency") agencyName: String,
        @Body request: BookOnDemandRideRequest
    ): Observable<OnDemandRide>

    @GET("agencies/{agency}/rides/{rideId}")
    fun getOnDemandRide(
        @Header("Authorization") authorization: String,
        @Path("agency") agencyName: String,
        @Path("rideId") rideId: String
    ): Observable<OnDemandRide>

    @GET("agencies/{agency}/rides/{rideId}/vehicle")
    fun getVehiclePosition(
        @Header("Authorization") authorization: String,
        @Path("agency") agencyName: String,
        @Path("rideId") rideId: String
    ): Observable<VehiclePosition>

    /**
     * A POST with no body parameter; the ride is identified only by the path.
     */
    @POST("agencies/{agency}/rides/{rideId}/cancel")
    fun cancelOnDemandRide(
        @Header("Authorization") authorization: String,
        @Path("agency") agencyName: String,
        @Path("rideId") rideId: String
    ): Observable<Unit>

    /**
     * Uses the same path as fetchRidesSince but sends no since query.
     */
    @GET("me/rides")
    fun fetchRides(@Header("Authorization") authorization: String): Observable<Array<OnDemandRide>>

    /**
     * Rides whose requested pickup is at or after [since] ("yyyy-MM-dd'T'HH:mm:ssZ").
     */
    @GET("me/rides")
    fun fetchRidesSince(
        @Header("Authorization") authorization: String,
        @Query("since") since: String
    ): Observable<Array<OnDemandRide>>

    @GET("me")
    fun getUser(@Header("Authorization") authorization: String): Observable<User>

    @PATCH("me")
    fun updateUser(
        @Header("Authorization") authorization: String,
        @Body request: UpdateUserRequest
    ): Observable<Unit>

    @DELETE("me")
    fun deleteUser(@Header("Authorization") authorization: String): Observable<Unit>

    /**
     * Returns a Call, so the settings are sent only when the caller executes or enqueues it.
     */
    @PUT("me/push-settings")
    fun updatePushSettings(
        @Header("Authorization") authorization: String,
        @Body settings: PushNotificationsSettingsRequest
    ): Call<Unit>

    @PUT("me/push-settings")
    fun setPushNotificationsSettings(
        @Header("Authorization") authorization: String,
        @Body settings: PushNotificationsSettingsRequest
    ): Call<Unit>

    @PUT("me/push-settings")
    fun updatePushNotificationsSettings(
        @Header("Authorization") authorization: String,
        @Body settings: PushNotificationsSettingsRequest
    ): Call<Unit>

    /**
     * Carries only the Authorization header, with no body.
     */
    @POST("auth/refresh")
    fun refreshWithToken(@Header("Authorization") authorization: String): Call<LoginResponse>

    /**
     * The body is the raw refresh token.
     */
    @POST("auth/refresh")
    fun refreshWithRefreshToken(
        @Header("Authorization") authorization: String,
        @Body refreshToken: RequestBody
    ): Call<LoginResponse>

    /**
     * Searches services by text near a point, sent without authorization.
     */
    @GET("services/search")
    fun fetchServices(
        @Query("q") query: String,
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double
    ): Observable<Array<OnDemandDetails>>

    @GET("me/services/recent")
    fun getRecentServices(@Header("Authorization") authorization: String): Observable<List<OnDemandDetails>>

    @GET("services/nearby")
    fun getNearbyServices(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Query("radius") radiusMeters: Double
    ): Observable<List<OnDemandDetails>>

    @GET("agencies/{agency}/services/{serviceId}")
    fun getOnDemandService(
        @Path("agency") agencyName: String,
        @Path("serviceId") serviceId: String,
        @Query("date") date: String
    ): Observable<OnDemandService>

    @GET("agencies/{agency}/services/{serviceId}/geometry")
    fun getServiceGeometry(
        @Path("agency") agencyName: String,
        @Path("serviceId") serviceId: String
    ): Observable<ServiceGeometry>

    @GET("agencies/{agency}/addresses")
    fun getAgencyAddresses(@Path("agency") agencyName: String): Observable<Array<AgencyAddress>>

    /**
     * No Authorization header is sent, and the plans come back as a JSON array decoded into an
     * array.
     */
    @GET("trip-plans")
    fun getTripPlans(
        @Query("datetime") datetime: String,
        @Query("originLat") originLatitude: Double,
        @Query("originLng") originLongitude: Double,
        @Query("destinationLat") destinationLatitude: Double,
        @Query("destinationLng") destinationLongitude: Double
    ): Observable<Array<TripPlan>>

    /**
     * These three arrival-notification calls send no Authorization header.
     */
    @POST("arrival-notifications")
    fun postArrivalNotification(
        @Body request: ArrivalNotificationPostRequest
    ): Call<StopArrivalNotificationResponse>

    /**
     * The device token is the only filter sent with the request.
     */
    @GET("arrival-notifications")
    fun getArrivalNotifications(
        @Query("deviceToken") deviceToken: String
    ): Call<List<StopArrivalNotification>>

    @HTTP(method = "DELETE", path = "arrival-notifications", hasBody = true)
    fun deleteArrivalNotification(@Body request: ArrivalNotificationDeleteRequest): Call<Unit>
}
