/*
 * Answers the app's fused-location calls from Robolectric's shadow LocationManager, with no Play
 * services involved. at() grants the permission and simulates a GPS fix there. The proxy that
 * client() builds reads that fix back through getLastKnownLocation, so at() must run before the
 * app asks for a position; otherwise the client answers null and sends no update.
 * ShadowLocationServices routes getFusedLocationProviderClient to client(), so each call gets a
 * new proxy, and all of them share only the manager's state.
 */
package com.ixnonia.android.rider

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part, not the app's: the fused location client asks Google Play services, which Robolectric has not, so
 * it never answers. A test that needs the rider's position names [ShadowLocationServices] in its `@Config(shadows=…)`;
 * the app's client then answers from the platform `LocationManager`, where [at] puts a fix (last location, and one
 * update to each location request).
 */
object TestLocation {
  /**
   * A getter, not a stored value: each use fetches the LocationManager from Screens.app afresh.
   */
  private val manager get() = Screens.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

  /** Grants fine location and makes (lat, lng) the device's position. */
  fun at(latitude: Double, longitude: Double) {
    // The permission is granted before the fix is set, so a permission check made by the app on
    // the fix passes.
    shadowOf(Screens.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
      this.latitude = latitude
      this.longitude = longitude
      // Stamped with the current time, so the fix does not carry a zero timestamp.
      time = System.currentTimeMillis()
    })
  }

  /**
   * Null until at() has simulated a fix; otherwise it is the most recent one.
   */
  private fun last(): Location? = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)

  fun client(): FusedLocationProviderClient =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
      when (method.name) {
        "getLastLocation" -> Tasks.forResult(last())
        "requestLocationUpdates" -> {
          // The callback is found by type rather than by position, so any overload that takes a
          // LocationCallback works; an overload without one leaves callback null and nothing is
          // delivered.
          val callback = args.orEmpty().filterIsInstance<LocationCallback>().firstOrNull()
          // Exactly one update, posted to the main looper so it arrives after the request call has
          // returned; with no fix nothing is posted, and a later at() never reaches an earlier
          // request.
          last()?.let { fix -> Handler(Looper.getMainLooper()).post { callback?.onLocationResult(LocationResult.create(listOf(fix))) } }
          Tasks.forResult<Void>(null)
        }
        "hashCode" -> System.identityHashCode(proxy)
        "equals" -> proxy === args!![0]
        "toString" -> "TestLocation client"
        else -> if (Task::class.java.isAssignableFrom(method.returnType)) Tasks.forResult<Any>(null) else null
      }
    } as FusedLocationProviderClient
}

/**
 * Only the static getFusedLocationProviderClient is replaced; the context argument is ignored.
 */
@Implements(LocationServices::class)
class ShadowLocationServices {
  companion object {
    @JvmStatic
    @Implementation
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = TestLocation.client()
  }
}
