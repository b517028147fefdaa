/*
 * Runs the in-trip screen, a page of trip steps stacked under a Google map with pager arrows, a
 * recenter button, a compass and a floating action button. User actions become events posted on
 * the shared bus: page arrow clicks, page selection, recenter clicks and the zoom level once the
 * camera settles. A presenter drives the view back through setters that restyle controls, draw
 * route lines for each step, place markers and move the camera. Every map call goes through
 * getMapAsync, so work requested before the map is ready runs once it arrives. Route lines are
 * kept in sparse arrays keyed by step index so they can be recoloured later, and clearMapOverlays
 * empties them along with the marker.
 */
package com.ixnonia.android.rider.tripplanner.intrip

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding4.view.clicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.Mode
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.util.BoundsCalculator
import com.ixnonia.android.rider.util.MapOverlayBuilder
import com.ixnonia.android.rider.views.WaypointCompassView
import di.ScreenScope
import com.squareup.otto.Bus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import com.google.maps.android.PolyUtil

/**
 * Holds one screen's view, created by injection. It resizes the map whenever the pager's layout
 * changes, listens to camera idle and move-start callbacks, and exposes the floating action
 * button's clicks as its Clickable stream.
 */
@ScreenScope
class TripStepsView @Inject constructor(
    context: PresenterActivity,
    private val mapUtils: MapOverlayBuilder,
    private val latLngBoundsUtil: BoundsCalculator,
    private val bus: Bus
) : RelativeLayout(context), OnLayoutChangeListener, OnCameraIdleListener, OnCameraMoveStartedListener,
    Clickable {

    /**
     * Carries the raw reason code of each camera move start. Because it is a PublishSubject,
     * subscribers only see moves that happen after they subscribe.
     */
    private val cameraMoveSubject = PublishSubject.create<Int>()
    /**
     * The three pixel sizes are read once in init from dimension resources, for camera bounds
     * padding and the two route line widths.
     */
    private val cameraPaddingPx: Int
    private val baseLineWidthPx: Int
    private val mainLineWidthPx: Int

    private lateinit var viewPager: ViewPager
    /**
     * Set by setStepsViewPagerScrollListener, which must run before the pager first scrolls, or
     * reading this lateinit throws.
     */
    private lateinit var listener: PagerScrollListener
    private lateinit var fab: FloatingActionButton
    private lateinit var previousPage: ImageButton
    private lateinit var nextPage: ImageButton
    private lateinit var previousPageBorder: View
    private lateinit var nextPageBorder: View
    private lateinit var recenterBtn: Button
    private lateinit var mapView: MapFragment
    private lateinit var compass: WaypointCompassView
    private lateinit var legInstructionView: LegInstructionView
    /**
     * A single marker is reused by showMarker and only re-added after clearMapOverlays drops it.
     */
    private var marker: Marker? = null
    /**
     * Keyed by step index. The base line of each step is drawn with zIndex 1.
     */
    val basePolylines = SparseArray<Polyline>()
    val mainPolylines = SparseArray<Polyline>()
    /**
     * Holds the regional band polygons, rebuilt each time the map callback in setupViews runs.
     */
    private var polygons = arrayListOf<Polygon>()

    init {
        setupViews(context)

        val resources = context.resources
        cameraPaddingPx = resources.getDimensionPixelSize(R.dimen.mapPadding)
        baseLineWidthPx = resources.getDimensionPixelSize(R.dimen.route_line_base)
        mainLineWidthPx = resources.getDimensionPixelSize(R.dimen.route_line_main)
    }

    @SuppressLint("MissingPermission")
    private fun setupViews(context: PresenterActivity) {
        // Passing this as the root attaches the inflated children directly to this RelativeLayout.
        View.inflate(context, R.layout.view_trip_steps, this)

        viewPager = findViewById(R.id.stepsViewPager)
        legInstructionView = findViewById(R.id.legInstructionView)
        fab = findViewById(R.id.data_flow_fab)
        previousPage = findViewById(R.id.previousPageButton)
        nextPage = findViewById(R.id.nextPageButton)
        previousPageBorder = findViewById(R.id.pagerControlDashes)
        nextPageBorder = findViewById(R.id.pagerControlDots)
        compass = findViewById(R.id.compassView)
        recenterBtn = findViewById(R.id.recenterButton)
        // The map is looked up through the activity's fragment manager, not this view's hierarchy.
        // The cast throws if that id holds no MapFragment.
        mapView = context.fragmentManager.findFragmentById(R.id.mapFragment) as MapFragment
        recenterBtn = findViewById(R.id.recenterButton)


        setupInsetsListener()
        previousPage.setOnClickListener { bus.post(PreviousPageClickEvent()) }
        nextPage.setOnClickListener { bus.post(NextPageClickEvent()) }
        recenterBtn.setOnClickListener { bus.post(RecenterClickEvent()) }

        // Scroll offsets go on to the listener. Selecting a page posts its index on the bus.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                listener.onPageScrolled(positionOffset)
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                bus.post(PageSelectedEvent(position))
            }
        })

        // Any layout change of the pager recomputes the map height through onLayoutChange.
        viewPager.addOnLayoutChangeListener(this)
        // One-time map setup once the map is ready. The MissingPermission suppression above covers
        // turning on the my-location layer here.
        mapView.getMapAsync {
            setCameraIdleListener(it)
            setCameraMoveStartedListener(it)

            it.uiSettings.isCompassEnabled = false

            it.uiSettings.isMyLocationButtonEnabled = false
            it.uiSettings.isMapToolbarEnabled = false
            it.isBuildingsEnabled = false
            it.isIndoorEnabled = false
            it.isMyLocationEnabled = true
            polygons = arrayListOf()
            // When bandOptions returns null, no polygons are added and the list stays empty.
            mapUtils.bandOptions(R.color.regional_band)?.forEach { bandOptions ->
                polygons.add(it.addPolygon(bandOptions))
            }
        }
    }

    /**
     * The map gets whatever height is left after the pager and the instruction row. For example
     * 1800 − 600 − 200 gives 1000 px. Assigning layoutParams back makes the view lay out again.
     */
    private fun resizeMapToFit() {
        val view = mapView.view
        val layoutParams = view?.layoutParams
        if (layoutParams != null) {
            layoutParams.height = height - viewPager.height - legInstructionView.height
        }
        view?.layoutParams = layoutParams
    }

    private fun setCameraIdleListener(map: GoogleMap) {
        map.setOnCameraIdleListener(this)
    }

    private fun setCameraMoveStartedListener(map: GoogleMap) {
        map.setOnCameraMoveStartedListener(this)
    }

    /**
     * newLatLngBounds with padding needs the map to have a size. The catch below retries the same
     * animation from the map-loaded callback.
     */
    fun animateToBounds(map: GoogleMap, bounds: LatLngBounds) {
        try {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, cameraPaddingPx))
        } catch (e: IllegalStateException) {
            // can occur if the map hasn't layed out yet
            map.setOnMapLoadedCallback {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, cameraPaddingPx))
            }
        }
    }

    /**
     * Emits one Unit per camera move started by a user gesture or an API animation. Other reasons
     * are filtered out.
     */
    fun observeUserCameraMoves(): Observable<Unit> {
        return cameraMoveSubject
            .filter(UserCameraMoveFilter)
            .map(ToUnitMapper)
    }

    /**
     * Both borders share the style's secondary colour, while the arrows get separate start and end
     * icons.
     */
    fun setPagerControlColors(style: LegStyle) {
        previousPage.setImageDrawable(style.startIcon)
        nextPage.setImageDrawable(style.endIcon)
        previousPageBorder.setBackgroundColor(style.secondaryColor)
        nextPageBorder.setBackgroundColor(style.secondaryColor)
    }

    fun setCompassMarkerPosition(markerPosition: Float) = compass.setMarkerPosition(markerPosition)
    fun setLegInstruction(iconResId: String, modeName: Mode, durationCopy: String, progress: Float) =
        legInstructionView.bind(iconResId, modeName, durationCopy, progress)

    fun setStepsViewPagerScrollListener(listener: PagerScrollListener) {
        this.listener = listener
    }

    fun setAdapter(adapter: TripStepAdapter) = viewPager.setAdapter(adapter)
    /**
     * The second argument is passed to ViewPager as its smoothScroll flag.
     */
    fun setCurrentPage(page: Int, infinite: Boolean) = viewPager.setCurrentItem(page, infinite)
    /**
     * The arrow and its border fade together so they always show the same alpha.
     */
    fun setNextPageButtonAlpha(alpha: Float) {
        nextPage.alpha = alpha
        nextPageBorder.alpha = alpha
    }

    fun setPreviousPageButtonAlpha(alpha: Float) {
        previousPage.alpha = alpha
        previousPageBorder.alpha = alpha
    }

    fun setRecenterButtonVisible(visible: Boolean) {
        recenterBtn.visibility = if (visible) VISIBLE else GONE
    }

    override fun clicks(): Observable<Unit> {
        return fab.clicks()
    }

    fun setMapStyle(mapStyleOptions: MapStyleOptions?) = mapView.getMapAsync {
        it.setMapStyle(mapStyleOptions)
    }

    /**
     * The map type is only assigned when it differs from the current one.
     */
    fun setMapType(mapType: Int) = mapView.getMapAsync {
        if (it.mapType != mapType) {
            it.mapType = mapType
        }
    }

    fun setCompassVisible(visible: Boolean) {
        compass.visibility = if (visible) VISIBLE else GONE
    }

    fun setCompassMarker(remoteDrawerFallbackCopy: Int, tintColorRes: Int) {
        compass.setMarkerDrawable(remoteDrawerFallbackCopy)
        compass.setMarkerTintColor(tintColorRes)
    }

    /**
     * An existing marker is updated in place and shown again. Otherwise a new one is added once
     * the map is ready.
     */
    fun showMarker(options: MarkerOptions) {
        if (marker != null) {
            marker?.setIcon(options.icon)
            marker?.position = options.position
            marker?.isVisible = true
        } else {
            mapView.getMapAsync {
                marker = it.addMarker(options)
            }
        }
    }

    fun hideMarker() {
        marker?.isVisible = false
    }

    fun showOriginAndDestination(
        originMarkerOptions: MarkerOptions,
        destinationMarkerOptions: MarkerOptions
    ) {
        mapView.getMapAsync {
            it.addMarker(originMarkerOptions)
            it.addMarker(destinationMarkerOptions)
        }
    }

    /**
     * Nothing is drawn when the encoded line is null or either colour is 0. The same
     * PolylineOptions builder is used for both lines: the base line is added first, then the
     * builder is changed to the main colour and width. The main line therefore also carries zIndex
     * 1.
     */
    fun drawRoute(encodedPolyline: String?, baseColor: Int, mainColor: Int, stepIndex: Int) {
        mapView.getMapAsync {
            if (encodedPolyline != null && baseColor != 0 && mainColor != 0) {
                val polylineOptions = PolylineOptions().addAll(PolyUtil.decode(encodedPolyline))
                basePolylines.put(
                    stepIndex,
                    it.addPolyline(
                        polylineOptions
                            .color(baseColor)
                            .width(baseLineWidthPx.toFloat())
                            .zIndex(1f)
                    )
                )
                mainPolylines.put(
                    stepIndex,
                    it.addPolyline(polylineOptions.color(mainColor).width(mainLineWidthPx.toFloat()))
                )
            }
        }
    }

    /**
     * Recolouring happens only when both lines exist for the step, so steps never drawn, or
     * cleared, are skipped. The isNearby flag picks which InTripState values become the two
     * colours.
     */
    fun updatePolylineColors(stepIndex: Int, isNearby: Boolean, stepInfo: InTripState) {
        val base = basePolylines.get(stepIndex, null)
        val main = mainPolylines.get(stepIndex, null)
        if (base != null && main != null) {
            basePolylines.get(stepIndex)?.color = when {
                isNearby -> stepInfo.legCount
                else -> stepInfo.endIndex
            }

            mainPolylines.get(stepIndex)?.color = when {
                isNearby -> stepInfo.walkSeconds
                else -> stepInfo.startIndex
            }
        }
    }

    /**
     * The bounds are parsed with boundsOfWkt. A null result, for example from a null string,
     * leaves the camera where it is.
     */
    fun zoomToEncodedBounds(encodedBounds: String?) {
        val parsedBounds = latLngBoundsUtil.boundsOfWkt(encodedBounds)
        if (parsedBounds != null) mapView.getMapAsync { map -> animateToBounds(map, parsedBounds) }
    }

    fun zoomToBounds(bounds: LatLngBounds) {
        mapView.getMapAsync { map -> animateToBounds(map, bounds) }
    }

    fun clearMapOverlays() {
        // GoogleMap.clear removes every overlay, including markers and band polygons. The sparse
        // arrays are emptied so no stale step lines get recoloured, and the marker is forgotten so
        // showMarker adds a new one.
        mapView.getMapAsync(GoogleMap::clear)
        marker = null
        basePolylines.clear()
        mainPolylines.clear()
        setCompassVisible(false)
    }

    /**
     * The first polygon's visibility stands for all of them. The loop runs only when the list is
     * non-empty and the requested state differs from it.
     */
    fun setPolygonsVisible(visible: Boolean) {
        if (polygons.size > 0 && visible != polygons[0].isVisible) polygons.forEach {
            it.isVisible = visible
        }
    }

    class PageSelectedEvent(val page: Int)

    class NextPageClickEvent

    class PreviousPageClickEvent

    class ZoomChangeEvent(val zoom: Float)

    /**
     * After the camera settles, the current zoom is posted as a ZoomChangeEvent.
     */
    override fun onCameraIdle() =
        mapView.getMapAsync {
            bus.post(ZoomChangeEvent(zoom = it.cameraPosition.zoom))
        }

    override fun onCameraMoveStarted(reason: Int) = cameraMoveSubject.onNext(reason)

    class RecenterClickEvent

    /**
     * The bottom system inset is used as the translation of the action button and the recenter
     * button, and as the map's top padding. The insets are returned unconsumed.
     */
    private fun setupInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            fab.translationY = insets.systemWindowInsetBottom.toFloat()
            recenterBtn.translationY = insets.systemWindowInsetBottom.toFloat()
            mapView.getMapAsync { it.setPadding(0, insets.systemWindowInsetBottom, 0, 0) }
            insets
        }
    }

    /**
     * All coordinates are ignored, since the map height depends only on the current heights of the
     * views.
     */
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) = resizeMapToFit()

    /**
     * Passes only gesture and API animation reasons, for observeUserCameraMoves.
     */
    private object UserCameraMoveFilter : Predicate<Int> {
        private fun isUserCameraMove(reason: Int): Boolean = reason == OnCameraMoveStartedListener.REASON_GESTURE
            || reason == OnCameraMoveStartedListener.REASON_API_ANIMATION

        override fun test(reason: Int): Boolean {
            return isUserCameraMove(reason)
        }
    }

    /**
     * Drops the reason, so subscribers get a bare Unit signal.
     */
    private object ToUnitMapper : Function<Int, Unit> {
        override fun apply(reason: Int) {
        }
    }

    /**
     * Receives the pager's scroll fraction for the current position, forwarded from
     * onPageScrolled.
     */
    interface PagerScrollListener {
        fun onPageScrolled(positionOffset: Float)
    }

    companion object {
        private const val DEFAULT_SCALE = 1.0f
    }
}
