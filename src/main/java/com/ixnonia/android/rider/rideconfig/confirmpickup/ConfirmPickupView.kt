/*
 * Shows a map on which the rider confirms a pickup point, with a toolbar, a pickup pin view and a
 * two-line confirm button. bindViewModel shares one model stream among many subscriptions. Each
 * subscription restyles one view from one model property, and two of them act once: one adds an
 * address marker and one draws dimming overlays. Camera moves, camera idle and programmatic
 * centering all push the camera target into one subject, so a confirm tap is paired with the
 * latest known location. Map work that comes from the model waits on whenMapReady, and the
 * returned Disposable ends every subscription made in a bind.
 */
package com.ixnonia.android.rider.rideconfig.confirmpickup

import android.annotation.SuppressLint
import android.view.View

import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.jakewharton.rxbinding4.view.clicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.mapNonNull
import com.ixnonia.android.rider.util.requireFragmentById
import com.ixnonia.android.rider.views.PudoMarkerView
import com.ixnonia.android.rider.views.TwoLineButton
import com.ixnonia.android.rider.views.map.TappableMapFragment

import di.ScreenScope
import regions.RegionOverlay

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupMapper.DimmingAndStrokeLayers

/**
 * A view scoped to the screen and built by injection; its Clickable clicks are presses on the
 * toolbar's navigation icon.
 */
@ScreenScope
@SuppressLint("ViewConstructor")
class ConfirmPickupView @Inject constructor(
    activity: PresenterActivity,
    colorUtils: ThemeColors,
    private val drawableUtils: DrawableUtils,
    stringFormatUtils: TextFormatter
) : ConstraintLayout(activity), Clickable {

    /**
     * Despite its name, this colour fills the dimming regions in drawDimmingLayers.
     */
    @ColorInt
    private val strokeColor: Int = colorUtils.resolveColor(R.color.primary_dark)

    /**
     * Outline colour of the optional stroke layer.
     */
    @ColorInt
    private val whiteColor: Int = colorUtils.resolveColor(android.R.color.white)

    /**
     * Pixel width of the stroke layer's outline.
     */
    private val strokeWidth = resources.getDimensionPixelSize(R.dimen.outline_stroke_width)

    private val toolbar: Toolbar
    private val mapFragment: TappableMapFragment
    private val pudoMarkerView: PudoMarkerView
    private val confirmButton: TwoLineButton

    /**
     * A PublishSubject keeps no value, so a subscriber sees only positions pushed after it
     * subscribes.
     */
    private val pickupLocationSubject = PublishSubject.create<LatLng>()

    /**
     * Overlays currently on the map, kept so that a redraw or clearDimmingLayers can remove them.
     */
    private var dimmingLayers: List<RegionOverlay> = emptyList()

    init {
        inflate(activity, R.layout.view_confirm_pickup, this)

        toolbar = findViewById(R.id.toolbar)
        toolbar.title = stringFormatUtils.stringOf(R.string.title_confirm_pickup)

        // Read once here and reused by every later run of the layout listener.
        val toolbarHeight = activity.resources
            .getDimensionPixelOffset(R.dimen.action_bar_height)

        mapFragment = activity.requireFragmentById(R.id.map)
        // setupMap runs once a GoogleMap is available.
        mapFragment.whenMapReady(::setupMap)

        pudoMarkerView = findViewById(R.id.pudo_marker)
        pudoMarkerView.setRightIconVisibility(View.GONE)

        confirmButton = findViewById(R.id.confirm_button)
        // Runs on every layout of the button, so the padding follows its height: a 120px button
        // with a 56px toolbar gives 176px of bottom padding.
        confirmButton.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            // Keep the map content clear of the confirm button
            val buttonBarClearance = confirmButton.height + toolbarHeight
            mapFragment.setMapPadding(0, 0, 0, buttonBarClearance)
        }
    }

    override fun clicks(): Observable<Unit> = toolbar.navigationClicks()

    fun bindViewModel(viewModel: Observable<ConfirmPickupViewModel>): Disposable {
        val disposables = CompositeDisposable()
        // The upstream is subscribed once, when the first pipeline below attaches, and later
        // pipelines still receive the earlier events. The connection's disposable joins the
        // composite, so disposing the result also stops the upstream.
        val modelEvents = viewModel.replay().autoConnect(1) { disposables.add(it) }

        // Centers the map once it has loaded
        Observable.combineLatest(
            mapFragment.mapLoaded(),
            modelEvents.mapNonNull { it.mapCenter },
            BiFunction { _: Unit, center: LatLng -> center }
        )
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setMapCenter)
            .addTo(disposables)

        // take(1) adds only the first address marker, so later events cannot stack duplicate
        // markers.
        modelEvents.mapNonNull { it.addressMarker }
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setAddressMarker)
            .addTo(disposables)

        // distinctUntilChanged here and below keeps views from being restyled when an event
        // repeats the same value.
        modelEvents.mapNonNull { it.pickupMarkerColor }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pudoMarkerView.setTint(it) }
            .addTo(disposables)

        modelEvents.mapNonNull { it.pickupMarkerContrastingColor }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pudoMarkerView.setDrawablesTint(it) }
            .addTo(disposables)

        modelEvents.mapNonNull { it.toolbarBackgroundColor }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { toolbar.setBackgroundColor(it) }
            .addTo(disposables)

        modelEvents.mapNonNull { it.toolbarForegroundColor }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { toolbar.setTitleTextColor(it) }
            .addTo(disposables)

        // The same foreground colour as the title also tints the close icon, which is rebuilt for
        // each new colour.
        modelEvents.mapNonNull { it.toolbarForegroundColor }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                toolbar.navigationIcon = drawableUtils.wrapDrawable(R.drawable.ic_toolbar_close)
                    .tint(it)
                    .build()
            }
            .addTo(disposables)

        // The title arrives as a string resource id, which setText resolves.
        modelEvents.mapNonNull { it.confirmPickupButtonTitleResId }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { confirmButton.title.setText(it) }
            .addTo(disposables)

        modelEvents.mapNonNull { it.confirmPickupButtonSubtitle }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { confirmButton.subtitle.text = it }
            .addTo(disposables)

        // The value is passed to setTint as a colour int.
        modelEvents.mapNonNull { it.confirmPickupButtonColorRes }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { confirmButton.background.setTint(it) }
            .addTo(disposables)

        modelEvents.mapNonNull { it.confirmPickupButtonTitleColorRes }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { confirmButton.title.setTextColor(it) }
            .addTo(disposables)

        modelEvents.mapNonNull { it.confirmPickupButtonSubtitleColorRes }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { confirmButton.subtitle.setTextColor(it) }
            .addTo(disposables)

        modelEvents.mapNonNull { it.confirmPickupButtonEnabled }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { confirmButton.isEnabled = it }
            .addTo(disposables)

        modelEvents.mapNonNull { it.dimmingAndStrokeLayers }
            .take(1) // Handling just the first event
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::applyDimmingLayers)
            .addTo(disposables)

        return disposables
    }

    /**
     * The rider can pan but not zoom; panning drives the pickup location through both camera
     * listeners.
     */
    private fun setupMap(googleMap: GoogleMap) {
        googleMap.uiSettings.isZoomGesturesEnabled = false
        googleMap.setOnCameraMoveListener { onCameraMove(googleMap) }
        googleMap.setOnCameraIdleListener { onCameraIdle(googleMap) }
    }

    private fun onCameraMove(googleMap: GoogleMap) {
        // Fires for each step of camera motion, so subscribers see a stream of positions while
        // panning.
        pickupLocationSubject.onNext(googleMap.cameraPosition.target)
    }

    private fun onCameraIdle(googleMap: GoogleMap) {
        // Pushes the final resting target once the camera stops.
        pickupLocationSubject.onNext(googleMap.cameraPosition.target)
    }

    /**
     * Resetting the list after removal means a later drawDimmingLayers has nothing stale left to
     * remove again.
     */
    fun clearDimmingLayers() {
        dimmingLayers.forEach { it.remove() }

        dimmingLayers = emptyList()
    }

    private fun applyDimmingLayers(layers: DimmingAndStrokeLayers) {
        mapFragment.whenMapReady { map -> drawDimmingLayers(layers, map) }
    }

    private fun setAddressMarker(options: MarkerOptions) {
        mapFragment.whenMapReady { map -> addMarkerTo(options, map) }
    }

    private fun setMapCenter(latLng: LatLng) {
        // Pushed before the camera moves, so a confirm tap has a location even if no camera event
        // has fired yet.
        pickupLocationSubject.onNext(latLng)
        mapFragment.whenMapReady { map -> moveCameraTo(latLng, map) }
    }

    private fun drawDimmingLayers(layers: DimmingAndStrokeLayers, map: GoogleMap) {
        // Replace any layers drawn before
        dimmingLayers.forEach { it.remove() }

        // Dimming regions get a fill and a stroke width of 0, so they show no outline.
        dimmingLayers = layers.dimmingLayers.map {
            RegionOverlay(map, it, null).apply {
                region.fillStyle.setColor(strokeColor)
                region.strokeStyle.setWidth(0)
                add()
            }
        }

        // The stroke layer is optional. It is appended to the same list, so it is removed together
        // with the dimming regions.
        layers.strokeLayer?.let {
            dimmingLayers = dimmingLayers + RegionOverlay(map, it, null).apply {
                region.strokeStyle.setColor(whiteColor)
                region.strokeStyle.setWidth(strokeWidth)
                add()
            }
        }
    }

    /**
     * Each read builds a new stream. withLatestFrom drops clicks made before any location has been
     * pushed, and a later click carries the latest camera target.
     */
    val onConfirmPickupTapped: Observable<LatLng>
        get() = confirmButton.clicks()
            .withLatestFrom(pickupLocationSubject, BiFunction { _: Unit, latLng: LatLng -> latLng })

    /**
     * Exposed as Observable so callers can observe locations but cannot push them.
     */
    val pickupLocation: Observable<LatLng>
        get() = pickupLocationSubject
}

/**
 * Moves the camera at once, with no animation, and keeps the current zoom.
 */
private fun moveCameraTo(latLng: LatLng, googleMap: GoogleMap) {
    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
}

/**
 * The returned Marker is not kept, so this marker is never removed from here.
 */
private fun addMarkerTo(options: MarkerOptions, googleMap: GoogleMap) {
    googleMap.addMarker(options)
}
