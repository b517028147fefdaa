/*
 * Maintains the rider's list of agency preferences as a stream. On construction it fetches
 * agencies from the API, keeps only those whose names appear in the configured region list, and
 * writes them into the preferences DAO. The `agencies` stream reads the DAO's rows back, pairs
 * them with the latest location fix, and turns each row into an AgencyPreference with nearby,
 * visible, alerts and distance values. Only rows whose products include "ondemand" or "realtime"
 * survive that conversion. The setters and the per-agency observer go through the same DAO, so
 * what they write is what the streams read.
 */
package com.ixnonia.android.rider.sources

import com.ixnonia.android.rider.AppConfig
import com.ixnonia.android.rider.api.ixnonia.response.AgencyResponse
import com.ixnonia.android.rider.data.Agency
import com.ixnonia.android.rider.data.Bounds
import com.ixnonia.android.rider.room.dao.AgencyPreferencesDao
import com.ixnonia.android.rider.util.DistanceFormatter
import com.ixnonia.android.rider.util.Optional
import com.ixnonia.android.rider.util.replayRefCountObservable
import com.ixnonia.android.rider.util.toLatLngBounds
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import javax.inject.Singleton
import hermes.HermesApi
import location.LocationFix
import logging.AppLogger
import transit.model.AlertPreference

@Singleton
class AgencySource2 @Inject constructor(
    private val api: HermesApi,
    private val scheduler: Scheduler,
    private val currentLocationSource: CurrentLocationSource,
    private val agencyPreferencesDao: AgencyPreferencesDao,
    private val distanceUtil: DistanceFormatter
) {
    /**
     * Emits one list for each pairing of the latest DAO list with the latest location fix;
     * consecutive equal lists are dropped, and subscribers share one upstream through
     * replayRefCountObservable.
     */
    val agencies: Observable<List<AgencyPreference>>

    init {
        // The fetch writes only into the DAO, so `agencies` sees its result only when loadAll
        // emits the stored rows.
        refreshAgencies()
        // combineLatest emits nothing until both the DAO and the location stream have emitted
        // once; after that, a new location fix alone is enough to recompute every distance.
        agencies = Observable.combineLatest(
            agencyPreferencesDao.loadAll().distinctUntilChanged(),
            currentLocationSource.locationStream,
            BiFunction(::toAgencyPreferences)
        )
            .subscribeOn(scheduler)
            .onErrorResumeNext(OnErrorEmptyList)
            .distinctUntilChanged()
            .replayRefCountObservable()
    }

    /**
     * Replaces any upstream error with a single empty list and then completes, so subscribers see
     * an empty list instead of the error, and the error itself is discarded.
     */
    private object OnErrorEmptyList : Function<Throwable, ObservableSource<out List<AgencyPreference>>> {
        private fun emptyListOnError(error: Throwable): ObservableSource<out List<AgencyPreference>> =
            Observable.just(emptyList())
        override fun apply(t: Throwable): ObservableSource<out List<AgencyPreference>> =
            emptyListOnError(t)
    }

    /**
     * Emits an empty Optional when the stored agency offers neither product, because
     * toAgencyPreferences then returns an empty list. Each call builds its own combineLatest,
     * which is not shared or replayed.
     */
    fun observeAgencyPreference(agencyName: String): Observable<Optional<AgencyPreference>> {
        return Observable.combineLatest(
            agencyPreferencesDao.getAgencyPreference(agencyName).distinctUntilChanged(),
            currentLocationSource.locationStream,
            BiFunction { preference: transit.model.AgencyPreference, currentLocation: LocationFix ->
                Optional(toAgencyPreferences(listOf(preference), currentLocation).firstOrNull())
            }
        )
            .onErrorResumeNext(OnErrorEmptyPreference)
    }

    /**
     * Turns any error into one empty Optional followed by completion.
     */
    private object OnErrorEmptyPreference: Function<Throwable, ObservableSource<out Optional<AgencyPreference>>> {
        private fun emptyPreferenceOnError(error: Throwable): ObservableSource<out Optional<AgencyPreference>> =
            Observable.just(Optional(null))
        override fun apply(t: Throwable): ObservableSource<out Optional<AgencyPreference>> =
            emptyPreferenceOnError(t)
    }

    /**
     * Only ON or OFF is ever stored here, so after this call the DEFAULT rule in
     * toAgencyPreferences (alerts on when nearby) no longer applies to this agency.
     */
    fun setAgencyAlertsState(agencyName: String, enabled: Boolean) {
        val state: AlertPreference = if (enabled) { AlertPreference.ON } else { AlertPreference.OFF }
        agencyPreferencesDao.setAgencyAlertsState(agencyName, state)
    }

    /**
     * A stored false has no effect for the agency named AppConfig.DEFAULT_REGION, which
     * toAgencyPreferences always marks visible.
     */
    fun setAgencyVisibility(agencyName: String, visible: Boolean) {
        agencyPreferencesDao.setAgencyVisibility(agencyName, visible)
    }

    /**
     * The subscription is not kept. A successful result is filtered and stored; a failure is only
     * logged.
     */
    private fun refreshAgencies() {
        api.agencies()
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .map(AgencyNameFilter)
            .subscribe(::updateAgencies, ErrorLogger)
    }

    private object AgencyNameFilter : Function<List<AgencyResponse>, List<AgencyResponse>> {
        /**
         * A null or empty region list keeps every agency. Otherwise the input order is kept: for
         * names A, C, B and regions [B, A], the result is A, B. The break adds each agency at most
         * once, even if the config repeats its name.
         */
        private fun filterByConfiguredNames(agencies: List<AgencyResponse>): List<AgencyResponse> {
            if (AppConfig.SUPPORTED_REGIONS.isNullOrEmpty()) {
                return agencies
            }
            val filteredAgencies = arrayListOf<AgencyResponse>()
            for (agency in agencies) {
                for (agencyName in AppConfig.SUPPORTED_REGIONS) {
                    if (agencyName == agency.name) {
                        filteredAgencies.add(agency)
                        break
                    }
                }
            }
            return filteredAgencies
        }
        override fun apply(agencies: List<AgencyResponse>): List<AgencyResponse> =
            filterByConfiguredNames(agencies)
    }

    /**
     * Each row is built with isVisible true and showAlerts DEFAULT.
     */
    private fun updateAgencies(agencies: List<AgencyResponse>) {
        agencyPreferencesDao.updateAllAgencies(agencies.map { agency -> transit.model.AgencyPreference(
            agency.id,
            agency.name,
            agency.longName,
            isVisible = true,
            showAlerts = AlertPreference.DEFAULT,
            isPublic = agency.isPublic,
            latitude = agency.position.latitude,
            longitude = agency.position.longitude,
            bounds = agency.boundingBox,
            products = agency.products,
            realtimeAgencyId = agency.realtimeAgencyId
        ) })
    }

    private fun toAgencyPreferences(
        preferences: List<transit.model.AgencyPreference>,
        location: LocationFix
    ): List<AgencyPreference> {
        val ret = arrayListOf<AgencyPreference>()
        preferences.forEach { preference ->
            var agencyPreference: AgencyPreference? = null
            // The on-demand branch is checked first, so an agency with both products is judged by
            // center distance. Rows whose products are null or contain neither value produce no
            // entry.
            if (preference.products?.contains(ONDEMAND) == true) {
                val agency = preference.toAgency()
                val agencyLocation = agency.bounds?.toLatLngBounds()?.center
                val meters = distanceUtil.metersBetween(agencyLocation, location.latLng)
                // Agencies within 75 km of the current location count as nearby.
                val nearby = meters <= 75000.0
                val milesDistance = distanceUtil.metersToMiles(meters)
                // Distance is reported in miles. With showAlerts DEFAULT, an agency whose center
                // is 40 km away gets alerts, while one 90 km away does not, unless it is the
                // default region.
                agencyPreference = AgencyPreference(
                    agencyRef = agency,
                    nearby = nearby,
                    visible = preference.isVisible || (preference.agencyName == AppConfig.DEFAULT_REGION),
                    alertsEnabled = preference.showAlerts.isOn()
                            || (preference.agencyName == AppConfig.DEFAULT_REGION)
                            || (preference.showAlerts.isDefault() && nearby),
                    distance = milesDistance
                )
            } else if (preference.products?.contains(REALTIME) == true) {
                // Realtime agencies count as nearby when their bounding box overlaps a box
                // reaching 75 km around the rider. An agency without bounds is never nearby.
                val areaBounds = distanceUtil.boundsAround(location.latLng, 75000.0)
                val agency = preference.toAgency()
                val agencyLocation = agency.bounds?.toLatLngBounds()?.center
                val milesDistance = distanceUtil.milesBetween(agencyLocation, location.latLng)
                val inArea = agency.bounds?.doesIntersect(areaBounds) ?: false
                agencyPreference = AgencyPreference(
                    agencyRef = agency,
                    nearby = inArea,
                    visible = preference.isVisible || (preference.agencyName == AppConfig.DEFAULT_REGION),
                    alertsEnabled = preference.showAlerts.isOn()
                            || (preference.agencyName == AppConfig.DEFAULT_REGION)
                            || (preference.showAlerts.isDefault() && inArea),
                    distance = milesDistance
                )
            }
            // Null here means neither product matched, so the row is skipped.
            agencyPreference?.let { ret.add(it) }
        }
        return ret
    }

    /**
     * Agencies built this way always have null url, phone, email and onDemandSettings.
     */
    private fun transit.model.AgencyPreference.toAgency(): Agency =
        Agency(
            id = id,
            name = agencyName,
            longName = agencyLongName,
            url = null,
            phone = null,
            email = null,
            onDemandSettings = null,
            realtimeAgencyId = realtimeAgencyId,
            bounds = bounds?.let { Bounds(it) },
            products = products,
            isPublic = isPublic
        )

    /**
     * Equality of this data class is what the distinctUntilChanged on `agencies` compares.
     */
    data class AgencyPreference(
        val agencyRef: Agency,
        val nearby: Boolean,
        val visible: Boolean,
        val alertsEnabled: Boolean,
        val distance: Double
    )

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            AppLogger.error("Error updating agencies", throwable)
        }
    }

    companion object {
        private const val ONDEMAND = "ondemand"
        const val REALTIME = "realtime"
    }
}
