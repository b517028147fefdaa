/*
 * Starts one remote config fetch-and-activate when the repository is built and turns its outcome
 * into streams of single settings. The outcome goes into a replay subject, so streams subscribed
 * before or after the fetch finishes both receive it. Each observe method maps every status
 * emission to a fresh read of one key and ignores whether the flag was true or false. If the fetch
 * fails, the subject errors and each stream emits its fallback value and then completes.
 */
package com.ixnonia.android.rider.util

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.ReplaySubject
import config.RemoteConfigClient
import javax.inject.Inject
import logging.AppLogger

class RemoteConfigRepository @Inject constructor(
    private val remoteConfig: RemoteConfigClient
) {

    /**
     * Gets either one onNext or one onError, from the listeners set up in init, and replays it to
     * every later subscriber.
     */
    private val statusSubject: ReplaySubject<Boolean> = ReplaySubject.create()

    init {
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener(::publishStatus)
            .addOnFailureListener(::reportError)
    }

    private fun publishStatus(wasSuccessful: Boolean) {
        statusSubject.onNext(wasSuccessful)
    }

    private fun reportError(error: Exception) {
        AppLogger.d(error)
        // Ends the subject with an error, which every current and later stream turns into its
        // fallback.
        statusSubject.onError(error)
    }

    fun observeVehicleStatusInterval(): Observable<Long> =
        statusSubject
            .map {
                remoteConfig.getLong("fr_vehicle_status_update_interval")
            }
            .onErrorReturn(VehicleStatusFallback)

    private object VehicleStatusFallback : Function<Throwable, Long> {
        // Returned in place of the config value only when the fetch failed.
        override fun apply(t: Throwable): Long = 10L
    }

    fun observeRideStatusInterval(): Observable<Long> =
        statusSubject
            .map {
                remoteConfig.getLong("od_ride_status_update_interval")
            }
            .onErrorReturn(RideStatusFallback)

    private object RideStatusFallback: Function<Throwable, Long> {
        override fun apply(t: Throwable): Long = 15L
    }

    fun observeVehiclePositionInterval(): Observable<Long> =
        statusSubject
            .map {
                remoteConfig.getLong("od_vehicle_position_update_interval")
            }
            .onErrorReturn(VehiclePositionFallback)

    private object VehiclePositionFallback: Function<Throwable, Long> {
        override fun apply(t: Throwable): Long = 10L
    }

    fun observeOnboardingEnabled(): Observable<Boolean> =
        statusSubject
            .map {
                remoteConfig.firebaseRemoteConfig.getValue("enable_onboarding").asBoolean()
            }
            .onErrorReturn {
                // Unlike the other streams, the error path reads the same key again, so it yields
                // whatever value the client holds rather than a constant.
                remoteConfig.firebaseRemoteConfig.getValue("enable_onboarding").asBoolean()
            }

    fun observeSurveyToken(): Observable<String> =
        statusSubject
            .map {
                remoteConfig.firebaseRemoteConfig
                    .getValue("onboarding_survey_token").asString()
            }
            .onErrorReturn(SurveyTokenFallback)

    private object SurveyTokenFallback: Function<Throwable, String> {
        override fun apply(t: Throwable): String = ""
    }
}
