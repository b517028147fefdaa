/*
 * Drives LocationPermissionSource through Robolectric shadows. Permission changes are made on the
 * app's shadow and picked up by refresh. Provider switches go out as the system broadcast and
 * reach the source's receiver. All emitted states are collected by one test observer and checked
 * as a single list, so both order and dropped duplicates matter.
 */
package com.ixnonia.android.rider.sources

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.sources.LocationPermissionSource.LocationState
import com.ixnonia.android.rider.util.PermissionChecker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The location state the map and agency screens follow: permission level, and location switched off. */
@RunWith(RobolectricTestRunner::class)
class LocationPermissionSourceTest {
  /**
   * The getters read the app on every use rather than holding it.
   */
  private val app get() = Screens.app
  private val manager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

  private fun providers(gps: Boolean, network: Boolean) {
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
    shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, network)
  }

  @Test fun followsPermissionAndProviderChangesAndOnlyReportsChanges() {
    providers(gps = true, network = true)
    shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val source = LocationPermissionSource(PermissionChecker(app), app)
    // Subscribing emits the current state, DENIED, since both permissions are denied.
    val states = source.getStates().test()

    // a permission change sends no broadcast: refresh() re-reads it
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
    source.refresh()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    source.refresh()
    // A second refresh with nothing changed emits nothing, so GRANTED_FINE appears only once.
    source.refresh()

    // either provider is enough; both off is location off, whatever the permission
    providers(gps = false, network = true)
    // settle delivers the queued broadcast before the next provider change; network alone keeps
    // GRANTED_FINE, so nothing new is emitted.
    app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
    Screens.settle()
    providers(gps = false, network = false)
    app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
    Screens.settle()

    // Six readings yield four states, because the repeated refresh and the network-only step
    // repeat GRANTED_FINE and are dropped.
    states.assertValues(LocationState.DENIED, LocationState.GRANTED_COARSE, LocationState.GRANTED_FINE, LocationState.LOCATION_OFF)
    states.dispose()
    // disposing unregisters the provider listener
    assertEquals(0, shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(LocationManager.PROVIDERS_CHANGED_ACTION) && it.broadcastReceiver is LocationPermissionSource.ProvidersChangedReceiver })
  }
}
