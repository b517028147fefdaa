/*
 * Builds its whole view in code: a FrameLayout holding the MapView, a transparent touch layer the
 * same size on top of it, and a column of mini buttons. The fragment forwards its own lifecycle
 * calls to the MapView and keeps the map's saved state in a nested bundle. The Rx subjects belong
 * to the fragment instance, so subscriptions outlive a destroyed view. The view fields exist only
 * between onCreateView and onDestroyView, and any call that reaches them outside that span does
 * nothing.
 */
package com.ixnonia.android.rider.views.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import maps.tap.MapTapDetector
import maps.tap.MapTapInfo

/**
 * The map of every map screen: a MapView under a touch layer that reports taps through
 * mapTouchEvents, with the map's own buttons (my location, routes search, agency location, vote)
 * stacked at the bottom end. Screens reach the GoogleMap through whenMapReady/withMap, which run
 * once the map is ready.
 */
class TappableMapFragment : Fragment() {

    /**
     * Views are set in onCreateView and nulled in onDestroyView, so a null here means there is no
     * view yet or any more.
     */
    private var mapView: MapView? = null
    private var touchLayer: View? = null
    private var mapTapDetector: MapTapDetector? = null
    private var myLocationFab: FloatingActionButton? = null
    private var routesSearchFab: FloatingActionButton? = null
    private var agencyLocationFab: FloatingActionButton? = null
    private var voteButton: FloatingActionButton? = null

    /**
     * Kept apart from the touch layer so that a choice made before the view exists is applied once
     * onCreateView runs.
     */
    private var mapTouchEnabled = true

    /**
     * Publish subjects drop items sent before a subscriber arrives; the two Behavior subjects
     * replay their last Unit, so subscribing late still sees ready or loaded.
     */
    private val mapTapSubject = PublishSubject.create<MapTapInfo>()
    private val cameraSubject = PublishSubject.create<CameraPosition>()
    private val mapReadySubject = BehaviorSubject.create<Unit>()
    private val mapLoadedSubject = BehaviorSubject.create<Unit>()
    private val layoutSubject = PublishSubject.create<Any>()
    private val agencyLocationClickSubject = PublishSubject.create<Unit>()

    /** Taps on the map, reported after the double-tap delay. */
    val mapTouchEvents: Observable<MapTapInfo>
        get() = mapTapSubject

    /** The camera position each time the camera comes to rest. */
    val cameraChangeEvents: Observable<CameraPosition>
        get() = cameraSubject

    /**
     * Uses the same subject as cameraChangeEvents, so both report the same resting positions and
     * not the positions during a move.
     */
    val cameraMoves: Observable<CameraPosition>
        get() = cameraSubject

    /** Emits once the map is ready, and again to every later subscriber. */
    val mapReadyEvents: Observable<Unit>
        get() = mapReadySubject

    /**
     * Emits Unit each time the root view is laid out again, for example when its size changes.
     */
    val layoutChanges: Observable<Any>
        get() = layoutSubject

    /**
     * Clicks can only arrive while setLocationFabVisible(true) has made the button visible,
     * because it starts out GONE.
     */
    val agencyLocationClicks: Observable<Unit>
        get() = agencyLocationClickSubject

    /**
     * The field keeps the value so that onCreateView can apply it to a map created later; the
     * setter also pushes it to a map that already exists.
     */
    var isMapToolbarEnabled: Boolean = true
        set(value) {
            field = value
            whenMapReady { it.uiSettings.isMapToolbarEnabled = value }
        }

    /** Emits once the map has finished rendering, and again to every later subscriber. */
    fun mapLoaded(): Observable<Unit> = mapLoadedSubject

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        val mapView = MapView(context)
        root.addView(mapView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val touchLayer = View(context)
        root.addView(touchLayer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // A 16 dp margin in pixels: at density 2.0 this gives 32 px on every side of the button
        // column.
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val margin = (16 * resources.displayMetrics.density).toInt()
        root.addView(buttons, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.END
        ).apply { setMargins(margin, margin, margin, margin) })
        // The vertical column stacks the buttons in the order they are added, so the vote button
        // is on top and my location is at the bottom; vote and agency location start hidden.
        voteButton = addFab(buttons, android.R.drawable.ic_menu_agenda).apply { visibility = View.GONE }
        routesSearchFab = addFab(buttons, android.R.drawable.ic_menu_search)
        agencyLocationFab = addFab(buttons, android.R.drawable.ic_menu_compass).apply {
            visibility = View.GONE
            setOnClickListener { agencyLocationClickSubject.onNext(Unit) }
        }
        myLocationFab = addFab(buttons, android.R.drawable.ic_menu_mylocation).apply {
            setOnClickListener { moveToMyLocation() }
        }

        // Restores from the nested bundle written by onSaveInstanceState; the bundle is null on
        // first creation.
        mapView.onCreate(savedInstanceState?.getBundle(MAP_VIEW_STATE))
        // The detector must exist before setMapTouchEnabled runs, otherwise a null listener would
        // be attached even with touch on.
        mapTapDetector = MapTapDetector(mapView, mapTapSubject)
        this.mapView = mapView
        this.touchLayer = touchLayer
        // Applies a setMapTouchEnabled call made before the view existed, when only the flag could
        // be stored.
        setMapTouchEnabled(mapTouchEnabled)
        root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> layoutSubject.onNext(Unit) }

        mapView.getMapAsync { map ->
            map.setOnCameraIdleListener { cameraSubject.onNext(map.cameraPosition) }
            map.setOnMapLoadedCallback { mapLoadedSubject.onNext(Unit) }
            // The map's own my-location button is turned off because the my location button added
            // above takes its place.
            map.uiSettings.isMyLocationButtonEnabled = false
            map.uiSettings.isMapToolbarEnabled = isMapToolbarEnabled
            // Sent last, so subscribers reacting to ready find the listeners and the toolbar
            // setting already in place.
            mapReadySubject.onNext(Unit)
        }
        return root
    }

    /**
     * Each button is mini size and is appended below the ones added before it.
     */
    private fun addFab(parent: LinearLayout, icon: Int): FloatingActionButton {
        val fab = FloatingActionButton(parent.context)
        fab.setImageResource(icon)
        fab.size = FloatingActionButton.SIZE_MINI
        parent.addView(fab)
        return fab
    }

    /**
     * myLocation is a deprecated API. It stays null until the map knows a location, and then the
     * tap does nothing.
     */
    @Suppress("DEPRECATION")
    private fun moveToMyLocation() {
        whenMapReady { map ->
            val location = map.myLocation ?: return@whenMapReady
            map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
        }
    }

    /** Runs callback with the map once it is ready: at once if it already is. */
    fun whenMapReady(callback: (GoogleMap) -> Unit) {
        mapView?.getMapAsync { callback(it) }
    }

    /**
     * Another name for whenMapReady, with identical behaviour.
     */
    fun withMap(callback: (GoogleMap) -> Unit) {
        whenMapReady(callback)
    }

    fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        whenMapReady { it.setPadding(left, top, right, bottom) }
    }

    /**
     * The caller must already hold location permission; lint's permission check is suppressed
     * here.
     */
    @SuppressLint("MissingPermission")
    fun setMyLocationEnabled(enabled: Boolean) {
        whenMapReady { it.isMyLocationEnabled = enabled }
    }

    /** With touch off, no taps are reported and the touches go to the map as they are. */
    @SuppressLint("ClickableViewAccessibility")
    fun setMapTouchEnabled(enabled: Boolean) {
        mapTouchEnabled = enabled
        touchLayer?.setOnTouchListener(if (enabled) mapTapDetector else null)
    }

    /**
     * Resolves the theme's selectableItemBackground to a drawable, so the touch layer shows the
     * standard pressed feedback; without a view this does nothing.
     */
    fun setSelectableBackground(selectable: Boolean) {
        val touchLayer = touchLayer ?: return
        if (selectable) {
            val value = TypedValue()
            touchLayer.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
            touchLayer.background = ContextCompat.getDrawable(touchLayer.context, value.resourceId)
        } else {
            touchLayer.background = null
        }
    }

    /**
     * view is the root FrameLayout, so these set where the whole map sits in accessibility
     * traversal relative to the view with that id.
     */
    fun setTraversalAfter(viewId: Int) {
        view?.accessibilityTraversalAfter = viewId
    }

    fun setTraversalBefore(viewId: Int) {
        view?.accessibilityTraversalBefore = viewId
    }

    fun hideMyLocationFab() {
        myLocationFab?.visibility = View.GONE
    }

    fun hideRoutesSearchFab() {
        routesSearchFab?.visibility = View.GONE
    }

    fun setLocationFabVisible(visible: Boolean) {
        agencyLocationFab?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setVoteButtonVisible(visible: Boolean) {
        voteButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    /**
     * Pause and stop reach the MapView before super, the reverse order of start and resume.
     */
    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    /**
     * The map's state goes into its own bundle so it can be restored as a unit at onCreateView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.let { view ->
            val mapState = Bundle()
            view.onSaveInstanceState(mapState)
            outState.putBundle(MAP_VIEW_STATE, mapState)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * The MapView is destroyed before the references are dropped; the subjects stay, so later
     * subscribers still reach this fragment's streams.
     */
    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        touchLayer = null
        mapTapDetector = null
        myLocationFab = null
        routesSearchFab = null
        agencyLocationFab = null
        voteButton = null
        super.onDestroyView()
    }

    private companion object {
        const val MAP_VIEW_STATE = "map_view_state"
    }
}
