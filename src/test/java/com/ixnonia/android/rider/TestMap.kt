package com.ixnonia.android.rider

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part, not the app's: the maps renderer lives in Google Play services, absent here, so a MapView never
 * hands out its GoogleMap. A test that needs the map names [ShadowMapView] in its `@Config(shadows=…)`; map views then
 * hand the app one map that draws nothing, keeps the markers the app adds ([markers]), taps one as a user does
 * ([tap]) and comes to rest over given bounds as the camera does ([idle]).
 */
object TestMap {
  class AddedMarker(val options: MarkerOptions) {
    var tag: Any? = null
  }

  val markers = mutableListOf<AddedMarker>()
  private var markerClicks: zzav? = null
  private var idleListener: zzp? = null
  private var camera = CameraPosition(LatLng(0.0, 0.0), 14f, 0f, 0f)
  private var region = LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0))

  val map: GoogleMap by lazy {
    CameraUpdateFactory::class.java.getDeclaredField("zza").apply { isAccessible = true }
      .set(null, inert(ICameraUpdateFactoryDelegate::class.java))
    GoogleMap(proxy(IGoogleMapDelegate::class.java) { name, args ->
      when (name) {
        "addMarker" -> AddedMarker(args[0] as MarkerOptions).also { markers.add(it) }.let(::delegate)
        "setOnMarkerClickListener" -> markerClicks = args[0] as zzav?
        "setOnCameraIdleListener" -> idleListener = args[0] as zzp?
        "getCameraPosition" -> camera
        "getProjection" -> proxy(com.google.android.gms.maps.internal.IProjectionDelegate::class.java) { method, _ ->
          if (method == "getVisibleRegion") VisibleRegion(region.southwest, LatLng(region.southwest.latitude, region.northeast.longitude),
            LatLng(region.northeast.latitude, region.southwest.longitude), region.northeast, region) else null
        }
        else -> null
      }
    })
  }

  fun tap(marker: AddedMarker) {
    markerClicks!!.zzb(delegate(marker))
  }

  fun idle(bounds: LatLngBounds, zoom: Float) {
    region = bounds
    camera = CameraPosition(bounds.center, zoom, 0f, 0f)
    idleListener?.zzb()
  }

  // A marker's delegate: its tag (zzz sets, zzi reads) and its position (zzj).
  private fun delegate(marker: AddedMarker): zzaj = proxy(zzaj::class.java) { name, args ->
    when (name) {
      "zzz" -> marker.tag = ObjectWrapper.unwrap(args[0] as IObjectWrapper)
      "zzi" -> ObjectWrapper.wrap(marker.tag ?: Any())
      "zzj" -> marker.options.position
      else -> null
    }
  }

  private fun <T> inert(type: Class<T>): T = proxy(type) { _, _ -> null }

  private fun <T> proxy(type: Class<T>, answer: (String, Array<out Any?>) -> Any?): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
      val returns = method.returnType
      when (method.name) {
        "hashCode" -> System.identityHashCode(self)
        "equals" -> self === args!![0]
        "toString" -> "TestMap ${type.simpleName}"
        else -> answer(method.name, args.orEmpty()).takeIf { returns != Void.TYPE } ?: when {
          returns == java.lang.Boolean.TYPE -> false
          returns == java.lang.Float.TYPE -> 0f
          returns == java.lang.Integer.TYPE -> 0
          returns == IObjectWrapper::class.java -> ObjectWrapper.wrap(Any())
          returns.isInterface -> inert(returns)
          else -> null
        }
      }
    })
}

@Implements(MapView::class)
class ShadowMapView : org.robolectric.shadows.ShadowViewGroup() {
  @Implementation
  fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(TestMap.map)
}
