/*
 * Connects StopMarkerModel to StopMarkerController. start sets the tile mode and the map fragment.
 * setMarkers then sends markers either to the tile overlay (in tile mode) or to individual map
 * markers. subscribe listens for map taps and zoom changes until unsubscribe. Stop selections from
 * the model arrive on a stream opened at construction. Each is handled on the main thread 100 ms
 * later: tile mode swaps in the selected marker, and otherwise the view is told the stop id. stop
 * closes that stream and clears tiles.
 */
package com.ixnonia.android.rider.stopmarkers

import android.os.Handler
import com.ixnonia.android.rider.views.map.TappableMapFragment
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import maps.tap.MapTapInfo
import javax.inject.Inject

@ScreenScope
class StopMarkerPresenter @Inject internal constructor(
        private val model: StopMarkerModel,
        private val view: StopMarkerController,
        private val scheduler: Scheduler) {

    /**
     * Null whenever the view streams are not subscribed.
     */
    var subscriptions: Disposable? = null

    // small delay before selecting the stop on the map
    private val handler = Handler()
    /**
     * Opened once per presenter and kept until stop. Because it is a val, stop cannot be followed
     * by a fresh start of this stream.
     */
    val modelSubscription: Disposable = model.observeSelectedStopIds()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .subscribe { handler.postDelayed({ onMarkerSelected(it) }, 100) }

    /**
     * In tile mode, ids that match no route stop are ignored.
     */
    private fun onMarkerSelected(stopId: Int) {
        if (model.active) {
            model.findStopById(stopId)?.also {
                view.replaceSelectedMarker(it)
            }
        } else {
            view.selectStop(stopId)
        }
    }

    private fun onMapTapped(tapInfo: MapTapInfo) {
        model.onMapTapped(tapInfo)
    }

    /**
     * The view streams are separate and are ended by unsubscribe.
     */
    fun stop() {
        modelSubscription.dispose()
        view.clearTiles()
    }

    /**
     * Decides how later setMarkers calls and selections are shown.
     */
    fun start(mapFragment: TappableMapFragment, routeTileMode: Boolean = false) {
        model.active = routeTileMode
        view.mapFragment = mapFragment
    }

    fun setMarkers(markers: List<StopMarker>) {
        // Stored before rendering so that taps and findStopById see the new list.
        model.markers = markers
        if (model.active) {
            view.refreshTiles(markers)
        } else {
            view.setMarkers(markers)
        }
    }

    // logic for subscriptions to view
    fun subscribe() {
        val newSubscriptions = CompositeDisposable()

        with(view) {

            mapEvents.observeOn(AndroidSchedulers.mainThread()).subscribeOn(scheduler)
                    .subscribe(::onMapTapped)
                    .addTo(newSubscriptions)

             // The view's zoom value is updated from every zoom change.
             zoomChanges.observeOn(AndroidSchedulers.mainThread()).subscribeOn(scheduler)
                    .subscribe{ zoom -> view.currentZoom = zoom}
                    .addTo(newSubscriptions)

        }

        subscriptions = newSubscriptions

    }

    fun unsubscribe() {
        subscriptions?.dispose()
        subscriptions = null
    }
}
