/*
 * Shows transit stops on a Google map for one screen in two ways: a tile overlay draws the stops
 * it gets from the tile provider, and a separate Marker object is added for each stop passed to
 * setMarkers, with one marker tracked as selected. Setting mapFragment adds the overlay and the
 * click listener once the map is ready. setMarkers, replaceSelectedMarker and the map streams do
 * nothing useful until mapFragment is set. Each marker's tag holds its StopMarker, and icons are
 * always rebuilt from that tag through the icon cache.
 */
package com.ixnonia.android.rider.stopmarkers

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.ixnonia.android.rider.util.MarkerIconCache
import com.ixnonia.android.rider.views.map.TappableMapFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import maps.tap.MapTapInfo
import di.ScreenScope

@ScreenScope
class StopMarkerController @Inject constructor(
        private val markerTileProvider: StopMarkerTileProvider,
        private val stopMarkerIconUtils: MarkerIconCache
) {

    private val defaultZoom = 13.0f
    /**
     * Taps pass through mapEvents only while currentZoom is at least this value, so a tap at zoom
     * 10.5 is dropped.
     */
    private val minZoom = 11.0f

    private var selectedMarker: Marker? = null
    private var tileOverlay: TileOverlay? = null
    private val markers = arrayListOf<Marker>()
    /**
     * Every assignment rebuilds all marker icons, even when the value is unchanged.
     */
    var currentZoom = defaultZoom
        set(value) {
            field = value
            refreshIcons()
        }

    private val markerClickSubject = PublishSubject.create<Int>()
    val markerClicks: Observable<Int> = markerClickSubject

    var mapFragment: TappableMapFragment? = null
        set(value) {
            field = value
            value?.whenMapReady {
                tileOverlay = it.addTileOverlay(TileOverlayOptions().tileProvider(markerTileProvider))
                it.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
            }
        }

    // Returning false lets the map apply its default marker click handling
    internal fun onMarkerClick(marker: Marker): Boolean {
        // A route stop emits its stop id on markerClicks, while any other tag, including null,
        // opens the info window.
        when(marker.tag) {
            is StopMarker.RouteStopMarker -> {
                val stopMarker: Int = (marker.tag as StopMarker.RouteStopMarker).stopId
                markerClickSubject.onNext(stopMarker)
            }
            else -> marker.showInfoWindow()

        }
        return false
    }

    private fun getIcon(stop: StopMarker) = stopMarkerIconUtils.getDescriptorFor(stop)

    private fun createMarkerOptions(stop: StopMarker) = stop.toMarkerOptions(getIcon(stop))

    private fun refreshIcons() {
        markers.forEach { marker -> updateMarkerIcon(marker) }
        // replaceSelectedMarker adds the selected marker outside the markers list, so it is
        // refreshed separately here.
        selectedMarker?.run { updateMarkerIcon(this@run) }
    }

    private fun updateMarkerIcon(marker: Marker) {
        val stopItem = marker.tag as? StopMarker
        stopItem?.run {
            val icon = getIcon(this)
            icon?.run { marker.setIcon(icon) }
            // When the cache returns no icon, the marker is hidden rather than left showing an
            // outdated icon.
            marker.isVisible = icon != null
        }
    }

    fun clearTiles() { markerTileProvider.clearCache() }

    fun setMarkers(stopMarkers: List<StopMarker>) {
        // Each old marker is taken off the map as it leaves the list.
        while(markers.isNotEmpty()) {
            markers.removeAt(0).remove()
        }
        mapFragment?.whenMapReady { map ->
            stopMarkers.forEach { stop ->
                val marker: Marker? = map.addMarker(createMarkerOptions(stop))
                when (marker) {
                    null -> { }
                    else -> {
                        with(marker) { tag = stop }
                        markers.add(marker)
                    }
                }

                // When several stops are flagged as selected, the last one in list order becomes
                // selectedMarker.
                if (stop.selected) { selectedMarker = marker }
            }
        }
    }

    fun refreshTiles(stopMarkers: List<StopMarker>) {
        markerTileProvider.markers = stopMarkers
        // Clearing the overlay's tile cache makes the map request new tiles, which are drawn from
        // the list just set on the provider.
        tileOverlay?.clearTileCache()
    }

    /**
     * This is worked out again on each read, so reading it before mapFragment is set gives an
     * empty stream, and currentZoom is checked at the moment of each tap.
     */
    val mapEvents: Observable<MapTapInfo>
        get() = mapFragment?.mapTouchEvents?.filter { currentZoom >= minZoom }
                ?: Observable.empty()

    val zoomChanges: Observable<Float>
        get() = mapFragment?.cameraChangeEvents?.map { it.zoom }
                ?: Observable.empty()


    /**
     * The previous selection is unflagged and its icon rebuilt before the first route stop marker
     * with a matching stopId is flagged.
     */
    fun selectStop(stopId: Int) {
        selectedMarker?.run {
            // Markers whose tag is not a route stop are skipped here.
            (tag as? StopMarker.RouteStopMarker)?.let { oldMarker ->
                oldMarker.selected = false
                setIcon(getIcon(oldMarker))
            }
        }
        markers.find{ (it.tag as? StopMarker.RouteStopMarker)?.stopId == stopId }?.run {
            val selected = tag as StopMarker.RouteStopMarker
            selected.selected = true
            setIcon(getIcon(selected))

            selectedMarker = this
        }
    }

    fun replaceSelectedMarker(item: StopMarker) {
        // The old marker is removed at once, but its replacement is added only once the map is
        // ready.
        selectedMarker?.remove()

        mapFragment?.whenMapReady {
            selectedMarker = it.addMarker(createMarkerOptions(item))
            with(selectedMarker) { this?.tag = item }
        }
    }
}
