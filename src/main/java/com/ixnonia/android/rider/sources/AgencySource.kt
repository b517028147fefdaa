package com.ixnonia.android.rider.sources

import com.ixnonia.android.rider.data.Agency
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Contains a stream of visible [Agency] objects.
 *
 * This is essentially a wrapper around an [AgencySource2] that has the additional steps of
 * filtering out agencies that are not visible and un-wrapping the resulting stream to include only [Agency]
 * values.
 */
@Singleton
class AgencySource @Inject constructor(
    agencyPreferencesSource: AgencySource2
) {
    /**
     * Keeps the original order and drops preferences that are not visible.
     */
    object EnabledAgenciesMapper : Function<List<AgencySource2.AgencyPreference>, List<Agency>> {
        override fun apply(agencyPreferences: List<AgencySource2.AgencyPreference>): List<Agency> =
            agencyPreferences
                .filter(AgencySource2.AgencyPreference::visible)
                .map(AgencySource2.AgencyPreference::agencyRef)
    }

    /**
     * Lists are compared by equals, so a preference change that leaves the visible agencies
     * unchanged emits nothing.
     */
    val agencies: Observable<List<Agency>> = agencyPreferencesSource.agencies
        .map(EnabledAgenciesMapper)
        .distinctUntilChanged()
}
