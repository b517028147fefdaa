package com.ixnonia.android.rider.sources

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.ixnonia.android.rider.sources.LocationPermissionSource.LocationState
import com.ixnonia.android.rider.util.replayRefCount
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import javax.inject.Inject
import javax.inject.Singleton
import location.LocationFix

/**
 * [CurrentLocationSource] is a hot observable source that provides the user's current location
 * while location permission is granted. Otherwise the observable emits nothing.
 */
@Singleton
class CurrentLocationSource
@Inject constructor(
        private val locationClient: FusedLocationProviderClient,
        locationPermissionSource: LocationPermissionSource
) {

    companion object {

        private const val LOCATION_INTERVAL_MS = 5000L
        /**
         * Together with the interval, no update is delivered until the device has moved at least
         * 100 m.
         */
        private const val MIN_DISTANCE_METERS = 100f
    }

    // Set only as fixes pass through locationStream. It keeps its last value after permission is
    // lost.
    var lastLocation: LocationFix? = null

    private val locationUpdates: Observable<LocationFix> =
            Observable.create(::startLocationUpdates)
                    .distinctUntilChanged()
                    .replayRefCount() // this allows multiple subscribers

    // Revoking permission switches to empty, which disposes this subscription to locationUpdates.
    // Regaining permission resubscribes.
    val locationStream: Observable<LocationFix> =
            locationPermissionSource.getStates().switchMap { locationState ->
                when (locationState) {
                    LocationState.GRANTED_FINE,
                    LocationState.GRANTED_COARSE -> locationUpdates
                    else -> Observable.empty()
                }
            }.doOnNext { lastLocation = it }

    /**
     * Request location updates using the [FusedLocationProviderClient].
     *
     * If a callback is still attached when the subscription is canceled by an external party, a
     * [io.reactivex.rxjava3.functions.Cancellable] will remove the callback and clean up resources.
     */
    private fun startLocationUpdates(emitter: ObservableEmitter<LocationFix>) {
        // The cached fix is sent first so subscribers get a position before the first update
        // arrives. A null result emits nothing.
        locationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                emitter.onNext(LocationFix(location))
            }
        }
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // Only the newest fix of each result batch is emitted.
                result.lastLocation?.let { emitter.onNext(LocationFix(it)) }
            }
        }
        // Registered before requesting so that disposing removes the same callback instance that
        // was passed to requestUpdates.
        emitter.setCancellable {
            removeUpdates(locationCallback)
        }
        requestUpdates(locationCallback)
    }

    @SuppressLint("MissingPermission") // location permissions are enforced in parent source
    private fun requestUpdates(callback: LocationCallback) {
        val locationRequest = LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL_MS
        ).setMinUpdateDistanceMeters(MIN_DISTANCE_METERS).build()

        // Callbacks run on the main looper, so onNext is called on the main thread.
        locationClient.requestLocationUpdates(
                locationRequest,
                callback,
                Looper.getMainLooper()
        )
    }

    private fun removeUpdates(callback: LocationCallback) {
        locationClient.removeLocationUpdates(callback)
    }
}
