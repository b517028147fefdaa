/*
 * Declares one Retrofit GET call whose Single emits the parsed response once, or an error.
 */
package api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * Asks the server which app versions it still serves. The path is absolute, so it is the same
 * whichever base URL the service is built with.
 */
interface UpdateApi {

    @GET("/update/version")
    fun checkVersion(): Single<UpdateResponse>
}
