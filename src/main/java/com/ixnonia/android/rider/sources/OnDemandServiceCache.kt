/*
 * Keeps one replay stream per agency name and service id, fed by an API fetch that passes the
 * requested date in the formatter's form. A later call past the one-minute window fetches again
 * into the same stream, and fetch errors become empty.
 */
package com.ixnonia.android.rider.sources

import androidx.annotation.VisibleForTesting
import api.TranslocApi
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandService
import com.ixnonia.android.rider.util.TextFormatter
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnDemandServiceCache @Inject constructor(
    private val api: TranslocApi,
    private val stringUtils: TextFormatter
) {

    @VisibleForTesting
    val cache: Map<Pair<String, String>, Pair<Date, ReplaySubject<OnDemandService>>> get() = services
    private val services = mutableMapOf<Pair<String, String>, Pair<Date, ReplaySubject<OnDemandService>>>()

    fun getOnDemandService(agencyName: String, serviceId: String, requestedDate: Date): ReplaySubject<OnDemandService> {
        var (lastModified, subject) = services[Pair(agencyName, serviceId)] ?: Pair(null, null)
        // The date is not part of the key, so calls for different dates on the same pair share one
        // subject.
        val manateeDate = stringUtils.formatManatee(requestedDate)
        // Staleness is requestedDate minus the stored time: for an entry stored at t=0, a request
        // dated t=60,000 ms refetches, while one dated t=59,999 ms reuses the entry.
        if (subject != null && requestedDate.time - lastModified!!.time >= CACHE_TTL_MILLIS) {
            api.getOnDemandService(agencyName, serviceId, manateeDate).onErrorResumeNext(OnDemandErrorToEmpty).subscribe { subject!!.onNext(it) }
            services[Pair(agencyName, serviceId)] = Pair(Date(), subject)
        }
        if (subject == null) {
            subject = ReplaySubject.create<OnDemandService>()
            api.getOnDemandService(agencyName, serviceId, manateeDate).onErrorResumeNext(OnDemandFetchErrorToEmpty).subscribe { subject!!.onNext(it) }
            services[Pair(agencyName, serviceId)] = Pair(Date(), subject)
        }
        return subject!!
    }

    companion object {
        // entries are valid for one minute
        private const val CACHE_TTL_MILLIS = 1000 * 60
    }
}
