/*
 * Reverse-geocodes a location into at most one address, as an Observable that runs on the injected
 * scheduler. On API 33 and later, the lookup is passed to ReverseGeocoder with a listener bound to
 * the location and emitter. Older versions call the blocking Geocoder method directly and hand its
 * list to onAddressesReceived. In the paths shown here, failures become a Failure item that
 * carries the original location rather than a stream error, so callers can tell which location
 * could not be resolved.
 */
package com.ixnonia.android.rider.util

import android.location.Address
import android.location.Geocoder
import android.os.Build
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Scheduler
import location.GeoLocation
import logging.AppLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeocoderSource @Inject constructor(
    private val geocoder: Geocoder,
    private val scheduler: Scheduler
) {

    sealed class GeocodeResult {
        data class Failure(val location: GeoLocation) : GeocodeResult()
        data class Success(
            val location: GeoLocation, val address: android.location.Address
        ) :
            GeocodeResult()
    }

    fun reverseGeocode(location: GeoLocation): Observable<GeocodeResult> {
        return Observable.create<GeocodeResult> { emitter ->
            try {
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ReverseGeocoder.reverseGeocode(
                        geocoder,
                        location.latitude,
                        location.longitude,
                        GeocodeResultListener(location, emitter)
                    )
                } else {
                    // Asks for a single result. A null list counts as a failed lookup.
                    geocoder.getFromLocation(location.latitude, location.longitude, 1)?.let {
                        val addresses: List<Address> = it
                        onAddressesReceived(location, emitter, addresses)
                    } ?: run {
                        emitError(emitter, location)
                    }
                }
            } catch (e: Exception) {
                AppLogger.e("Error getting address for location", e)
                emitError(emitter, location)
            }
        }.subscribeOn(scheduler)
    }

    private fun emitError(
        emitter: ObservableEmitter<GeocodeResult>,
        location: GeoLocation
    ) {
        // Emits Failure and then completes, so subscribers get exactly one item on this path.
        emitter.onNext(GeocodeResult.Failure(location))
        emitter.onComplete()
    }

    companion object {
        /**
         * An empty list yields Failure, and otherwise the result is Success with the first
         * address. Exactly one item is emitted before the stream completes.
         */
        @JvmStatic
        fun onAddressesReceived(
            location: GeoLocation,
            emitter: ObservableEmitter<GeocodeResult>,
            addresses: List<Address>
        ) {
            (addresses.firstOrNull()?.let { GeocodeResult.Success(location, it) }
                ?: GeocodeResult.Failure(location)).let(emitter::onNext)
            emitter.onComplete()
        }
    }
}
