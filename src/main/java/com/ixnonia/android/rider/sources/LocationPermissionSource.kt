/*
 * Reports the device's location availability as a stream of LocationState values, combining
 * whether any location provider is enabled with the granted level of the location permission. Two
 * triggers drive re-evaluation: provider-change broadcasts caught by a receiver that exists only
 * while a subscriber is attached, and manual refresh() calls. Neither trigger carries data; each
 * one makes the code re-read the current settings, and repeated equal states are dropped.
 */
package com.ixnonia.android.rider.sources

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.ixnonia.android.rider.util.PermissionChecker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import qualifiers.ApplicationContext

@Singleton
class LocationPermissionSource @Inject constructor(
    private val permissionWrapper: PermissionChecker,
    @ApplicationContext
    private val context: Context
) {

    /**
     * Only refresh() feeds this subject, and a PublishSubject keeps no value, so a signal sent
     * while nobody is subscribed is lost.
     */
    private val locationChanges = PublishSubject.create<Unit>()

    /**
     * Emits whenever the device's location providers change
     */
    private val locationStates = Observable
        .create<Unit> { emitter -> subscribeToProviderChanges(emitter) }

    /**
     * The chain is cold, so each subscriber registers its own receiver. startWith gives each
     * subscriber one state at once, and after that it gets only changed states. A disabled
     * location service wins over any permission level.
     */
    private val states = Observable
        .merge(
            locationStates,
            locationChanges
        )
        .startWith(Observable.just(Unit))
        .map {
            when {
                !isLocationServiceEnabled() -> {
                    LocationState.LOCATION_OFF
                }
                else -> {
                    getPermissionState()
                }
            }
        }
        .distinctUntilChanged()

    /**
     * Reads device settings to determine if the location service is enabled
     * This is not the same as the state of the location permission.
     */
    private fun isLocationServiceEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val isGpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        return isGpsEnabled || isNetworkEnabled
    }

    private fun subscribeToProviderChanges(emitter: ObservableEmitter<Unit>) {
        val receiver = ProvidersChangedReceiver(emitter)
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
            ContextCompat.RECEIVER_EXPORTED
        )
        // Unregisters the receiver when the subscription is disposed, so the receiver never
        // outlives its subscriber.
        emitter.setCancellable { unsubscribeFromProviderChanges(receiver) }
    }

    private fun unsubscribeFromProviderChanges(receiver: ProvidersChangedReceiver) {
        context.unregisterReceiver(receiver)
    }

    fun getStates(): Observable<LocationState> {
        return states
    }

    /**
     * Returns the granted level of the location permission, or [LocationState.DENIED]
     */
    fun getPermissionState(): LocationState {
        // Fine is checked first, so a device that grants both permissions reports GRANTED_FINE.
        return when {
            permissionWrapper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED -> {
                LocationState.GRANTED_FINE
            }
            permissionWrapper.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED -> {
                LocationState.GRANTED_COARSE
            }
            else -> LocationState.DENIED
        }
    }

    fun refresh() {
        locationChanges.onNext(Unit)
    }

    internal class ProvidersChangedReceiver(private val emitter: ObservableEmitter<Unit>) :
        BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            // The broadcast's intent is ignored; the emission only prompts the state to be
            // recomputed.
            emitter.onNext(Unit)
        }
    }

    enum class LocationState {
        LOCATION_OFF,
        GRANTED_FINE,
        GRANTED_COARSE,
        DENIED;

        /**
         * LOCATION_OFF and DENIED both count as not granted.
         */
        val isGranted get() = this == GRANTED_FINE || this == GRANTED_COARSE
    }
}
