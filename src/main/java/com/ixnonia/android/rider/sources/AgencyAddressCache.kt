/*
 * Keeps one replay stream of address arrays per agency name, created and fed by an API fetch on
 * first request. A call at least an hour after the last fetch starts another fetch into the same
 * stream, so existing subscribers get the new array.
 */
package com.ixnonia.android.rider.sources

import androidx.annotation.VisibleForTesting
import api.TranslocApi
import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AgencyAddressCache @Inject constructor(private val api: TranslocApi) {

    @VisibleForTesting
    val cache: Map<String, Pair<Date, ReplaySubject<Array<AgencyAddress>>>> get() = addressesByAgency
    private val addressesByAgency = mutableMapOf<String, Pair<Date, ReplaySubject<Array<AgencyAddress>>>>()

    fun getAddresses(agencyName: String): ReplaySubject<Array<AgencyAddress>> {
        var (lastModified, subject) = addressesByAgency[agencyName] ?: Pair(null, null)
        // An entry stored at t=0 is reused until a call at t≥3,600,000 ms, and its timestamp
        // resets when the new request starts, not when it answers.
        if (subject != null && Date().time - lastModified!!.time >= CACHE_TTL_MILLIS) {
            api.getAgencyAddresses(agencyName).onErrorResumeNext(AgencyAddressErrorToEmpty).subscribe { subject!!.onNext(it) }
            addressesByAgency[agencyName] = Pair(Date(), subject)
        }
        if (subject == null) {
            subject = ReplaySubject.create()
            // Only onNext is forwarded and errors become empty, so the subject never terminates.
            api.getAgencyAddresses(agencyName).onErrorResumeNext(AgencyAddressFetchErrorToEmpty).subscribe { subject!!.onNext(it) }
            addressesByAgency[agencyName] = Pair(Date(), subject)
        }
        return subject!!
    }

    companion object {
        // entries are valid for one hour
        private const val CACHE_TTL_MILLIS = 1000 * 60 * 60
    }
}
