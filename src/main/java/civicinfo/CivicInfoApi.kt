/*
 * Retrofit interface with one voter-info lookup, whose result is emitted through an RxJava
 * Observable.
 */
package civicinfo

import com.ixnonia.android.rider.api.civics.response.VoterInfoResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The civic information API: where to vote near an address. Paths are relative to the civic info
 * base URL.
 */
interface CivicInfoApi {

    /**
     * The relative path joins the base URL, so ".../civic/" gives
     * ".../civic/voterinfo?address=...", with the address URL-encoded.
     */
    @GET("voterinfo")
    fun getVoterInfo(@Query("address") address: String): Observable<VoterInfoResponse>
}
