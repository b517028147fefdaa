/*
 * Hands every MapView and MapFragment a GoogleMap built over dynamic proxies of the maps
 * interfaces, so screens run their map code under Robolectric. All state lives in the single
 * TestMap object: markers, listeners, camera, region and the current view. Every map it hands out
 * shares that state, and it lasts across tests in the same JVM. Load callbacks, camera rests and
 * move callbacks are posted to the main looper, so a test must let the looper run before it sees
 * them. The projection maps the region linearly onto the pixel size of the last view handed a map.
 */
package com.ixnonia.android.rider

import android.content.Context
import android.graphics.Point
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.internal.zzv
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
 * hands out its GoogleMap. A test that needs the map names [ShadowMapView] (and [ShadowMapFragment] for a platform
 * MapFragment) in its `@Config(shadows=…)`; each map view then hands the app a map that draws nothing, keeps the
 * markers the app adds until it removes them ([markers], each with its view), taps one as a user does ([tap]) and
 * comes to rest over given bounds as the camera does ([idle]). As the renderer's callbacks would, it reports itself
 * loaded, comes to rest over the device's position once handed out ([handOut]), and after each camera move comes to
 * rest over the move's target (a position keeps the region's span) and finishes the move's callback. Its projection
 * places the region's corners at the map view's corners.
 */
object TestMap {
  /** A marker the app added to the map of [view]. */
  class AddedMarker(val options: MarkerOptions, val view: android.view.View?) {
    /**
     * Starts null; when it is unset, the delegate's read returns a wrapper around a bare object
     * rather than null.
     */
    var tag: Any? = null
  }

  /**
   * Shared by all maps, and an entry leaves only when the app removes that marker, so earlier
   * markers stay visible to later assertions. AddedMarker is not a data class, so removal matches
   * the exact record.
   */
  val markers = mutableListOf<AddedMarker>()
  /**
   * One listener of each kind is kept, from whichever map set it last; tap() and idle() call
   * these, and a null argument clears them.
   */
  private var markerClicks: zzav? = null
  private var idleListener: zzp? = null
  private var moveListener: zzt? = null
  private var moveStartedListener: zzv? = null
  /**
   * The camera sits at the origin at zoom 14 until the first idle(); getCameraPosition returns
   * this value.
   */
  private var camera = CameraPosition(LatLng(0.0, 0.0), 14f, 0f, 0f)
  /**
   * Starts as a zero-size region at the origin, for which lngSpan() and latSpan() fall back to 1.0
   * and around() falls back to SPAN.
   */
  private var region = LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
  /**
   * The view most recently handed a map; the projection sizes itself against it, so with several
   * maps the last handout wins.
   */
  private var view: android.view.View? = null

  // Each camera update is its target, which a camera move comes to rest over.
  init {
    // Setting the private static field zza makes every CameraUpdateFactory call answer through
    // this proxy. newLatLng* and newCameraPosition return a wrapper of their first argument for
    // moved() to unwrap. Any other factory method answers null, so proxy() returns a wrapper of a
    // bare object, and moved() keeps the region unchanged. Object initialisation runs this block
    // before maps is initialised, and the block does not touch maps.
    CameraUpdateFactory::class.java.getDeclaredField("zza").apply { isAccessible = true }
      .set(null, proxy(ICameraUpdateFactoryDelegate::class.java) { name, args ->
        if (name.startsWith("newLatLng") || name == "newCameraPosition") ObjectWrapper.wrap<Any>(args[0]!!) else null
      })
  }

  /**
   * Keyed by view, including null, so the same view always gets the same GoogleMap and its earlier
   * listeners.
   */
  private val maps = mutableMapOf<android.view.View?, GoogleMap>()

  /** Each map view has its own map, as on a device, so each marker is known by the view it was added to. */
  private fun map(view: android.view.View?): GoogleMap = maps.getOrPut(view) {
    GoogleMap(proxy(IGoogleMapDelegate::class.java) { name, args ->
      when (name) {
        "addMarker" -> AddedMarker(args[0] as MarkerOptions, view).also { markers.add(it) }.let(::delegate)
        "setOnMarkerClickListener" -> markerClicks = args[0] as zzav?
        "setOnCameraIdleListener" -> idleListener = args[0] as zzp?
        "setOnCameraMoveListener" -> moveListener = args[0] as zzt?
        "setOnCameraMoveStartedListener" -> moveStartedListener = args[0] as zzv?
        "setOnMapLoadedCallback" -> (args[0] as zzap?)?.let { loaded -> post { loaded.zzb() } }
        "moveCamera", "animateCamera" -> moved(args[0] as IObjectWrapper, null)
        "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> moved(args[0] as IObjectWrapper, args.last() as zzd?)
        "getCameraPosition" -> camera
        "getProjection" -> proxy(IProjectionDelegate::class.java) { method, args ->
          when (method) {
            "getVisibleRegion" -> VisibleRegion(region.southwest, LatLng(region.southwest.latitude, region.northeast.longitude),
              LatLng(region.northeast.latitude, region.southwest.longitude), region.northeast, region)
            "toScreenLocation" -> ObjectWrapper.wrap((args[0] as LatLng).let { Point(x(it.longitude), y(it.latitude)) })
            "fromScreenLocation" -> (ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Point).let { LatLng(latitude(it.y), longitude(it.x)) }
            else -> null
          }
        }
        else -> null
      }
    })
  }

  /** Hands the map to [callback] for a map [view]; the first time, it then comes to rest over the device's position, as a new map does. */
  fun handOut(view: android.view.View?, callback: OnMapReadyCallback, first: Boolean) {
    // The view is set before onMapReady, so projection calls made inside the callback use this
    // view's size.
    this.view = view
    callback.onMapReady(map(view))
    // Posted, so the first rest comes after onMapReady has registered its listeners.
    if (first) post(::idleOverDevice)
  }

  fun tap(marker: AddedMarker) {
    // Requires the app to have set a marker click listener, or the !! throws.
    markerClicks!!.zzb(delegate(marker))
  }

  fun idle(bounds: LatLngBounds, zoom: Float) {
    // Region and camera are set before any listener runs, so listeners that read getCameraPosition
    // or the projection see the new place.
    region = bounds
    camera = CameraPosition(bounds.center, zoom, 0f, 0f)
    // While resting is true, camera moves asked for by these listeners change the region without
    // posting another idle, so the listeners do not loop. The finally clears the flag even if a
    // listener throws.
    resting = true
    try {
      moveStartedListener?.zzb(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
      moveListener?.zzb()
      idleListener?.zzb()
    } finally {
      resting = false
    }
  }

  /**
   * True only while idle() is calling its listeners.
   */
  private var resting = false

  /** A camera move: it comes to rest over its target, then its callback finishes; moves asked for while resting end there. */
  private fun moved(update: IObjectWrapper, finished: zzd?) {
    // A LatLng or CameraPosition target keeps the current span. For example, region 35.0–35.1 by
    // −79.1–−79.0 with newLatLng(36.0, −78.0) becomes 35.95–36.05 by −78.05–−77.95.
    region = when (val target = ObjectWrapper.unwrap<Any>(update)) {
      is LatLngBounds -> target
      is LatLng -> around(target)
      is CameraPosition -> around(target.target)
      else -> region
    }
    // The rest reuses camera.zoom, so a CameraPosition update's zoom is not applied.
    if (!resting) post { idle(region, camera.zoom) }
    // Posted after the idle, so the move's finish callback runs after the listeners.
    finished?.let { post { it.zzc() } }
  }

  /** Comes to rest over the device's position (its last fix), as the map does once it is handed out. */
  private fun idleOverDevice() {
    // Reads the fix straight from the LocationManager that TestLocation.at() fills. With no fix,
    // the camera stays where it is.
    val fix = (Screens.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
      .getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: return
    // Example: a fix at (35.90, −79.00) gives bounds 35.86–35.94 by −79.04–−78.96 at zoom 14.
    idle(LatLngBounds(LatLng(fix.latitude - SPAN, fix.longitude - SPAN), LatLng(fix.latitude + SPAN, fix.longitude + SPAN)), 14f)
  }

  /**
   * Half the width, in degrees, of a region built around a point when the current region has no
   * usable span.
   */
  private const val SPAN = 0.04

  private fun around(centre: LatLng): LatLngBounds {
    // Each axis keeps half the current span only when northeast exceeds southwest; a zero-size or
    // inverted axis falls back to SPAN.
    val lat = if (region.northeast.latitude > region.southwest.latitude) latSpan() / 2 else SPAN
    val lng = if (region.northeast.longitude > region.southwest.longitude) lngSpan() / 2 else SPAN
    return LatLngBounds(LatLng(centre.latitude - lat, centre.longitude - lng), LatLng(centre.latitude + lat, centre.longitude + lng))
  }

  private fun post(action: () -> Unit) {
    // Each call makes a new Handler, but all of them post to the main looper, so actions run in
    // the order they were posted.
    Handler(Looper.getMainLooper()).post(action)
  }

  // The projection: the region spans the map view, west to east and north to south.
  private fun width() = (view?.width ?: 0).coerceAtLeast(1)
  /**
   * Like width(), this is at least 1, so a view not yet laid out, or no view at all, never divides
   * by zero.
   */
  private fun height() = (view?.height ?: 0).coerceAtLeast(1)
  /**
   * x is measured from the west edge. Points outside the region give values below 0 or beyond the
   * width.
   */
  private fun x(longitude: Double) = ((longitude - region.southwest.longitude) / lngSpan() * width()).toInt()
  /**
   * y is measured down from the north edge, because screen y grows downward.
   */
  private fun y(latitude: Double) = ((region.northeast.latitude - latitude) / latSpan() * height()).toInt()
  private fun longitude(x: Int) = region.southwest.longitude + x.toDouble() / width() * lngSpan()
  private fun latitude(y: Int) = region.northeast.latitude - y.toDouble() / height() * latSpan()
  /**
   * An empty or inverted span counts as 1.0, so neither the projection nor around() ever works
   * with a zero span.
   */
  private fun lngSpan() = (region.northeast.longitude - region.southwest.longitude).takeIf { it > 0 } ?: 1.0
  private fun latSpan() = (region.northeast.latitude - region.southwest.latitude).takeIf { it > 0 } ?: 1.0

  // A marker's delegate: its tag (zzz sets, zzi reads), its position (zzj) and its removal from the map (zzo).
  private fun delegate(marker: AddedMarker): zzaj = proxy(zzaj::class.java) { name, args ->
    when (name) {
      "zzo" -> markers.remove(marker)
      "zzz" -> marker.tag = ObjectWrapper.unwrap(args[0] as IObjectWrapper)
      "zzi" -> ObjectWrapper.wrap(marker.tag ?: Any())
      "zzj" -> marker.options.position
      else -> null
    }
  }

  /**
   * Every method answers null, so proxy() supplies its defaults: false, 0, a wrapper, or a further
   * inert proxy.
   */
  private fun <T> inert(type: Class<T>): T = proxy(type) { _, _ -> null }

  /**
   * hashCode, equals and toString go by identity, so proxies work as map keys. For any other
   * method the answer is computed even when the method is void, then dropped for void methods. A
   * non-null answer is returned as it is. A null answer falls back to a default by return type.
   */
  private fun <T> proxy(type: Class<T>, answer: (String, Array<out Any?>) -> Any?): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
      val returns = method.returnType
      when (method.name) {
        "hashCode" -> System.identityHashCode(self)
        "equals" -> self === args!![0]
        "toString" -> "TestMap ${type.simpleName}"
        else -> answer(method.name, args.orEmpty()).takeIf { returns != Void.TYPE } ?: when {
          // Primitive returns get false or zero, because a proxy handler returning null for a
          // primitive makes the call throw NullPointerException.
          returns == java.lang.Boolean.TYPE -> false
          returns == java.lang.Float.TYPE -> 0f
          returns == java.lang.Integer.TYPE -> 0
          returns == IObjectWrapper::class.java -> ObjectWrapper.wrap(Any())
          // An interface return gets a fresh inert proxy on every call, so chained calls do not
          // hit null. Other object types get null.
          returns.isInterface -> inert(returns)
          else -> null
        }
      }
    })
}

@Implements(MapView::class)
class ShadowMapView : org.robolectric.shadows.ShadowViewGroup() {
  /**
   * The MapView this shadow belongs to, injected by Robolectric.
   */
  @org.robolectric.annotation.RealObject private lateinit var mapView: MapView
  /**
   * Kept per MapView, so only that view's first getMapAsync posts the rest over the device's
   * position.
   */
  private var handedOut = false

  /** The renderer is here, so the MapView shows no "unavailable" notice. */
  @Implementation
  fun onCreate(savedInstanceState: android.os.Bundle?) = Unit

  /**
   * Answers synchronously: onMapReady has run before getMapAsync returns.
   */
  @Implementation
  fun getMapAsync(callback: OnMapReadyCallback) = TestMap.handOut(mapView, callback, !handedOut).also { handedOut = true }
}

/** The same stand-in for a platform MapFragment (in-trip's map): its view is a plain frame, with no "unavailable" notice. */
@Implements(MapFragment::class)
class ShadowMapFragment {
  /**
   * The MapFragment this shadow belongs to, injected by Robolectric.
   */
  @org.robolectric.annotation.RealObject private lateinit var fragment: MapFragment
  /**
   * Kept per fragment, as in ShadowMapView.
   */
  private var handedOut = false

  @Implementation
  fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View =
    android.widget.FrameLayout(inflater.context)

  /**
   * fragment.view is null if this runs before onCreateView. The map is then keyed by null, and the
   * projection falls back to a 1×1 view.
   */
  @Implementation
  fun getMapAsync(callback: OnMapReadyCallback) = TestMap.handOut(fragment.view, callback, !handedOut).also { handedOut = true }
}
