/*
 * Builds the option list for the agency-or-service spinner from two streams: the selected agencies
 * and the relevant on-demand services. A service is listed only if its agency name matches a
 * selected agency. Its entries, plus one entry per selected agency, are sorted by display name and
 * wrapped between a leading SelectPlaceholder and a trailing SelectPrompt.
 */
package com.ixnonia.android.rider.feedback

import com.ixnonia.android.rider.data.Agency
import com.ixnonia.android.rider.feedback.AgencyOrServiceOption.AgencyOrServiceName
import com.ixnonia.android.rider.feedback.AgencyOrServiceOption.SelectPlaceholder
import com.ixnonia.android.rider.feedback.AgencyOrServiceOption.SelectPrompt
import com.ixnonia.android.rider.sources.AgencySource
import com.ixnonia.android.rider.sources.OnDemandServicesSource
import com.ixnonia.android.rider.sources.OnDemandServicesSource.RelevantOnDemandService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.Locale
import javax.inject.Inject

class FeedbackOptionsProvider @Inject constructor(
    selectedAgenciesSource: AgencySource,
    relevantOnDemandServicesSource: OnDemandServicesSource
) {

    /**
     * Each source starts with an empty list, so combineLatest emits at once with just the
     * placeholder and prompt, then again whenever either source emits.
     */
    val options: Observable<List<AgencyOrServiceOption>> =
        Observable.combineLatest(
            selectedAgenciesSource.agencies.startWith(Observable.just(listOf())),
            relevantOnDemandServicesSource.services
                .startWith(Observable.just(listOf())),
            FeedbackOptionsCombiner
        )

    private object FeedbackOptionsCombiner :
        BiFunction<List<Agency>, List<RelevantOnDemandService>, List<AgencyOrServiceOption>> {
        override fun apply(
            agencies: List<Agency>,
            services: List<RelevantOnDemandService>
        ): List<AgencyOrServiceOption> {
            // Resolves to the private infix extension below, which is in a closer scope than
            // Kotlin's Pair-building to, as the declared return type confirms.
            return agencies to services
        }

        private infix fun List<Agency>.to(services: List<RelevantOnDemandService>): List<AgencyOrServiceOption> {
            // firstOrNull takes the first selected agency with a matching name, so agencyId comes
            // from the selected agency while the long name comes from the service's own details.
            val namedServices =
                services.mapNotNull {
                    // filter the services to only ones for selected agency
                    this@to.firstOrNull { selectedAgency ->
                        selectedAgency.name == it.details.agency.name
                    }?.let { agency ->
                        Pair(it, agency)
                    }
                }.map {
                    AgencyOrServiceName(
                        agencyLongName = it.first.details.agency.longName,
                        agencyId = it.second.id,
                        serviceName = it.first.details.service.name
                    )
                }
            // One entry per selected agency with no serviceName, so it sorts by its long name.
            val names = map {
                AgencyOrServiceName(agencyLongName = it.longName, agencyId = it.id)
            }
            return listOf(SelectPlaceholder()) +
                (namedServices +
                    names)
                    .sortedWith(OptionNameComparator) +
                SelectPrompt()
        }

        private object OptionNameComparator :
            Comparator<AgencyOrServiceName> {
            override fun compare(o1: AgencyOrServiceName, o2: AgencyOrServiceName): Int {
                // Compares by service name when there is one, else by agency long name, lowercased
                // with Locale.ROOT so case is ignored and the device locale does not matter. For
                // example, service "Zed" against agency "alpha" compares "zed" with "alpha", so
                // the agency comes first.
                val first = (o1.serviceName ?: o1.agencyLongName).lowercase(Locale.ROOT)
                val second = (o2.serviceName ?: o2.agencyLongName).lowercase(Locale.ROOT)

                return compareValues(first, second)
            }
        }
    }
}
