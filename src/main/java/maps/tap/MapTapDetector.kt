/*
 * Intercepts single-finger touches on a map view to detect taps, double taps and a
 * tap-then-vertical-drag zoom, and passes every event it does not consume on to the map. A short
 * tap schedules a delayed task on handler that converts the tap to a map coordinate and publishes
 * a MapTapInfo on mapTapSubject. A new touch-down cancels that task, and a second short tap near
 * the first zooms in one step instead. If the finger stays down after a first tap and moves
 * vertically past the slop, the zoom follows the drag. gestureActive, lastTapX and lastTapY carry
 * state between the two touches.
 */
package maps.tap

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Point
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.Projection
import com.ixnonia.android.rider.R
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.math.sqrt

internal class MapTapDetector(
    private val mapView: MapView,
    private val mapTapSubject: PublishSubject<MapTapInfo>
) : View.OnTouchListener {
    /**
     * Bound to the looper of the thread that constructs the detector; the delayed tap tasks run
     * there.
     */
    private val handler = Handler()
    /**
     * Null until getMapAsync delivers the map; zoom and tap handling do nothing until then.
     */
    private var googleMap: GoogleMap? = null

    private var dragUnitPx = 0
    // Single touch events processing
    private var downX = -1f
    private var downY = -1f
    private var lastTapX = -1f
    private var lastTapY = -1f
    /**
     * Zoom captured at each touch-down; drag zoom is computed from it, not from the current zoom.
     */
    private var zoomAtDown = 0f

    /**
     * Most recently scheduled tap task, removed from handler at the next touch-down.
     */
    private var pendingLongPress: Runnable? = null
    /**
     * Set once a short tap is scheduled and cleared by a reset or by a long move on release; it
     * marks the next touch as a possible double tap or drag zoom.
     */
    private var gestureActive = false

    private var touchSlop = 0

    init {
        mapView.getMapAsync { setMap(it) }
        val resources: Resources = mapView.resources
        // Both sizes are read in pixels: touchSlop separates taps from moves, and dragUnitPx is
        // the drag distance per zoom level.
        touchSlop = resources.getDimensionPixelSize(R.dimen.maps_touch_slop)
        dragUnitPx = resources.getDimensionPixelSize(R.dimen.maps_drag_unit)
    }

    private fun setMap(googleMap: GoogleMap) {
        this.googleMap = googleMap
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val eventX = event.x
        val eventY = event.y
        var eventHandled = false
        // Only single-pointer events are examined; multi-touch events go straight to the map.
        if (event.actionIndex == 0 && event.pointerCount == 1) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    this.downX = eventX
                    this.downY = eventY
                    zoomAtDown = googleMap?.cameraPosition?.zoom ?: 0f
                    // Cancelling here keeps a first tap from being published once a second touch
                    // begins.
                    pendingLongPress?.let {
                        handler.removeCallbacks(it)
                    }
                    view.background?.setHotspot(eventX, eventY)
                    view.isPressed = true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (gestureActive) {
                        eventHandled = true

                        // Only vertical travel from the down point counts toward the drag.
                        val distance = distance(0f, eventY, 0f, downY)
                        if (distance >= touchSlop) dragMap(distance.toFloat(), eventY)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // A release within touchSlop of the down point counts as a tap.
                    val distance = distance(eventX, eventY, downX, downY)
                    if (distance < touchSlop) {
                        eventHandled = true

                        // A second tap near the first while gestureActive zooms in; any other tap
                        // is scheduled for publishing. Without a map there is no projection and
                        // the tap is dropped.
                        googleMap?.projection?.let { projection ->
                            if (gestureActive && distance(eventX, eventY, lastTapX, lastTapY) < touchSlop) {
                                doubleTapZoom()
                            } else {
                                scheduleLongPress(projection, eventX, eventY)
                            }
                        }
                    } else {
                        // A long move ends the gesture, and the release is left to the map.
                        gestureActive = false
                    }
                    view.isPressed = false
                }
                MotionEvent.ACTION_CANCEL -> {
                    eventHandled = true
                    resetGesture()
                    view.isPressed = false
                }
            }
        }
        if (!eventHandled) {
            // Let the map handle events not consumed here.
            mapView.dispatchTouchEvent(event)
        }
        // Always reports the event as consumed, since any event not handled here has already been
        // passed to mapView.
        return true
    }

    private fun scheduleLongPress(projection: Projection, xPosition: Float, yPosition: Float) {
        // Save our position for double-tap detection before sending to handler queue.
        gestureActive = true
        lastTapX = xPosition
        lastTapY = yPosition
        pendingLongPress = createLongPressTask(projection, xPosition, yPosition)
        pendingLongPress?.let {
            handler.postDelayed(it, LONG_PRESS_DELAY_MS)
        }
    }

    private fun createLongPressTask(projection: Projection, x: Float, y: Float): Runnable {
        return Runnable { emitMapTap(x, y, projection) }
    }

    private fun dragMap(distance: Float, y: Float) {
        googleMap?.let {
            val yNormalized = -distance / dragUnitPx
            // Example: with dragUnitPx 100, a 250 px drag downward gives zoomAtDown + 2.5 and the
            // same drag upward gives zoomAtDown - 2.5.
            applyZoom(it, zoomAtDown - (if (y < downY) -yNormalized else yNormalized), false)
        }
    }

    private fun doubleTapZoom() {
        resetGesture()
        googleMap?.let {
            applyZoom(it, it.cameraPosition.zoom + ZOOM_STEP, true)
        }
    }

    private fun applyZoom(googleMap: GoogleMap, newZoom: Float, animate: Boolean) {
        // Nothing changes when zoom gestures are disabled in the map's UI settings.
        if (googleMap.uiSettings.isZoomGesturesEnabled) {
            // Clamps to the map's range, so 22.5 becomes 21 when maxZoomLevel is 21.
            val finalZoom = when {
                // Normalize the zoom level.
                newZoom > googleMap.maxZoomLevel -> googleMap.maxZoomLevel
                newZoom < googleMap.minZoomLevel -> googleMap.minZoomLevel
                else -> newZoom
            }
            val cameraUpdate = CameraUpdateFactory.zoomTo(finalZoom)
            if (animate) {
                googleMap.animateCamera(cameraUpdate)
            } else {
                googleMap.moveCamera(cameraUpdate)
            }
        }
    }

    private fun resetGesture() {
        lastTapX = -1f
        lastTapY = -1f
        gestureActive = false
    }

    private fun emitMapTap(x: Float, y: Float, projection: Projection) {
        // Clears the gesture so the next tap starts fresh rather than counting as a second tap.
        resetGesture()
        val tapPoint = Point(x.toInt(), y.toInt())
        // Uses the projection captured when the tap was released, applied to the point truncated
        // to whole pixels.
        val latLng = projection.fromScreenLocation(tapPoint)
        mapTapSubject.onNext(MapTapInfo(tapPoint, latLng, projection))
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        val dx = (x2 - x1).toDouble()
        val dy = (y2 - y1).toDouble()
        return sqrt(dx * dx + dy * dy)
    }

    companion object {
        private const val ZOOM_STEP = 1f
        /**
         * Delay before a single tap is published; a second tap within it becomes a double tap.
         */
        private const val LONG_PRESS_DELAY_MS: Long = 250
    }
}
