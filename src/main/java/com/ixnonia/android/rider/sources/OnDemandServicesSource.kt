/*
 * Produces the list of on-demand services worth showing. Recently used services are fetched for
 * each auth token and nearby services for each location fix. The two lists are merged and kept
 * only when their agency name matches a visible agency. Both fetchers turn request errors into
 * empty lists, so combineLatest keeps emitting after a failure. All of this runs only while
 * location permission is fine or coarse; otherwise services emits an empty list. The final stream
 * drops repeated equal lists and is shared among subscribers with replay and refCount.
 */
package com.ixnonia.android.rider.sources

import androidx.annotation.StringRes
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandDetails
import com.ixnonia.android.rider.data.Agency
import com.ixnonia.android.rider.util.TokenManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import location.LocationFix
import ondemandapi.IxnoniaApi
import strings.StringSearchUtils
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Emits relevant On Demand Services given by the api.
 * 
 * Services are filtered to those belonging to the selected agencies by name.
 */
@Singleton
class OnDemandServicesSource @Inject internal constructor(
    currentLocationSource: CurrentLocationSource,
    locationPermissionSource: LocationPermissionSource,
    selectedAgenciesSource: AgencySource,
    api: IxnoniaApi,
    authUtil: TokenManager
) {
    /**
     * Each reason carries a string resource ID for the label that explains why a service is shown.
     */
    enum class RelevancyReason(@StringRes val resourceId: Int) {
        NEARBY(R.string.rtg_ondemand_relevance_nearby),
        RECENTLY_USED(R.string.rtg_ondemand_relevance_recently_used)
    }

    data class RelevantOnDemandService internal constructor(
        var details: OnDemandDetails,
        var relevancyReason: RelevancyReason
    )

    companion object {
        /**
         * Radius in meters around the location fix, passed to getNearbyServices: 75 km.
         */
        private val ON_DEMAND_SERVICE_RADIUS_METERS: Double = 75000.0
    }

    /**
     * switchMap drops the pending request for an older token or location fix as soon as a new one
     * arrives; the same applies to nearbyServices below.
     */
    private val recentServices: Observable<List<RelevantOnDemandService>> =
        authUtil.tokenObservable
            .switchMap(RecentServicesFetcher(api))

    private val nearbyServices: Observable<List<RelevantOnDemandService>> =
        currentLocationSource.locationStream
            .switchMap(NearbyServicesFetcher(api))

    /**
     * combineLatest emits only after all three streams have emitted at least once, and then again
     * whenever any one of them emits.
     */
    private val combinedServices: Observable<List<RelevantOnDemandService>> =
        Observable.combineLatest(
            recentServices,
            nearbyServices,
            selectedAgenciesSource.agencies,
            RelevantServicesCombiner
        )

    /**
     * Relevant services while location permission is granted, otherwise an empty list.
     */
    val services: Observable<List<RelevantOnDemandService>> =
        locationPermissionSource.getStates()
            .switchMap { locationState ->
                if (locationState == LocationPermissionSource.LocationState.GRANTED_FINE ||
                    locationState == LocationPermissionSource.LocationState.GRANTED_COARSE) {
                    combinedServices
                } else {
                    // Switching to this branch unsubscribes this path from combinedServices, so
                    // neither fetch stream is driven from here while permission is missing.
                    Observable.just(emptyList())
                }
            }
            .distinctUntilChanged()
            .replay()
            .refCount()

    /**
     * Recent services come first, and distinctBy keeps the first entry per service ID, so a
     * service that is both recent and nearby is labelled RECENTLY_USED. For example, recent [A]
     * and nearby [A, B] give [A recent, B nearby] if both agencies are visible. An empty agency
     * list yields an empty result.
     */
    private object RelevantServicesCombiner :
            Function3<List<RelevantOnDemandService>, List<RelevantOnDemandService>, List<Agency>,
                    List<RelevantOnDemandService>> {
        /**
         * Filters the provided list of services to those belonging to the given agencies. Filtering is
         * done by name.
         *
         * @param recentServices A list of recently used on-demand services.
         * @param nearbyServices A list of on-demand services that are near the user's current location.
         * @param agencies A list of agencies that should be used to filter their respective services.
         * @return A filtered list of [RelevantOnDemandService].
         */
        override fun apply(recentServices: List<RelevantOnDemandService>,
                           nearbyServices: List<RelevantOnDemandService>,
                           agencies: List<Agency>): List<RelevantOnDemandService> =
            (recentServices + nearbyServices)
                .filter { onDemandService ->
                    agencies.any { agency ->
                        agency.name == onDemandService.details.agency.name
                    }
                }
                .distinctBy { onDemandService ->
                    onDemandService.details.service.serviceId
                }

    }

    private class RecentServicesFetcher internal constructor(private val api: IxnoniaApi) :
            Function<String, ObservableSource<List<RelevantOnDemandService>>> {
        override fun apply(token: String): ObservableSource<List<RelevantOnDemandService>> {
            // A blank token skips the API call and yields an empty list.
            return if (!StringSearchUtils.isBlank(token)) {
                api.getRecentServices(token)
                        .map { recentDetails ->
                            recentDetails.map { recentService ->
                                RelevantOnDemandService(recentService, RelevancyReason.RECENTLY_USED)
                            }
                        }
                        .onErrorResumeNext { Observable.just(listOf()) }
            } else {
                Observable.just(listOf())
            }
        }
    }

    private class NearbyServicesFetcher internal constructor(private val api: IxnoniaApi) :
            Function<LocationFix, ObservableSource<List<RelevantOnDemandService>>> {
        @Throws(IOException::class)
        override fun apply(locationFix: LocationFix): ObservableSource<List<RelevantOnDemandService>> =
            api.getNearbyServices(locationFix.latitude, locationFix.longitude, ON_DEMAND_SERVICE_RADIUS_METERS)
                    .map { nearbyDetails ->
                        nearbyDetails.map { nearbyService ->
                            RelevantOnDemandService(nearbyService, RelevancyReason.NEARBY)
                        }
                    }
                    .onErrorResumeNext { Observable.just(listOf()) }
    }
}
