/*
 * Declares Retrofit calls on the signed-in user's own record at the relative path me: read,
 * partial update, delete, and replacement of push settings. Every method takes the Authorization
 * value as a parameter, so the caller supplies it on each call.
 */
package remote

import com.ixnonia.android.rider.api.ixnonia.request.PushNotificationsSettingsRequest
import com.ixnonia.android.rider.api.ixnonia.request.UpdateUserRequest
import com.ixnonia.android.rider.api.ixnonia.response.FusionAuthUser
import io.reactivex.rxjava3.core.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.PUT

/**
 * The account part of the on-demand rider API, on the same base URL as [network.RiderApi]. It is
 * a service of its own because here the user is read as a [FusionAuthUser].
 */
interface TranslocApi {

    @GET("me")
    fun getUser(@Header("Authorization") authorization: String): Observable<FusionAuthUser>

    @PATCH("me")
    fun updateUser(
        @Header("Authorization") authorization: String,
        @Body request: UpdateUserRequest
    ): Observable<Unit>

    @DELETE("me")
    fun deleteUser(@Header("Authorization") authorization: String): Observable<Unit>

    /**
     * Returns a Call rather than an Observable, so nothing is sent until the caller runs execute
     * or enqueue.
     */
    @PUT("me/push-settings")
    fun updatePushSettings(
        @Header("Authorization") authorization: String,
        @Body settings: PushNotificationsSettingsRequest
    ): Call<Unit>
}
