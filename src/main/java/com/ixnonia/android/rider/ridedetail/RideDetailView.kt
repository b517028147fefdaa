/*
 * Builds the ride detail screen from a layout with a toolbar menu, a bottom sheet card, a status
 * line, pickup and dropoff marker overlays, a contact button, and the activity's map fragment.
 * User actions leave as Observables, and state comes in through bind, which styles every part and
 * hands map work to whenMapReady. bind and updateMapState write pickupLatLng, dropoffLatLng and
 * vehicleMarker. The camera move, idle and load listeners read those fields to re-anchor the
 * overlay markers to the map's screen projection. The map's bottom padding is recomputed on each
 * layout pass so it follows the bottom sheet, and setMapBounds moves the camera once the map is
 * ready.
 */
package com.ixnonia.android.rider.ridedetail

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideViewHolder
import com.ixnonia.android.rider.extensions.setDrawables
import com.ixnonia.android.rider.rideconfig.MapBounds
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.MarkerAnimator
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.requireFragmentById
import com.ixnonia.android.rider.views.PudoMarkerView
import com.ixnonia.android.rider.views.TwoLineButton
import com.ixnonia.android.rider.views.map.TappableMapFragment
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

/**
 * The map fragment is looked up in the activity, not inflated here. The activity must therefore
 * host a TappableMapFragment with id map before this view is built.
 */
@di.ScreenScope
class RideDetailView @Inject constructor(
    activity: PresenterActivity,
    colorUtils: ThemeColors,
    private val drawableUtils: DrawableUtils,
    private val markerAnimationUtil: MarkerAnimator
) : ConstraintLayout(activity), Clickable {

    /**
     * Stays null until the first shown vehicle update adds a marker. It is reset to null when the
     * vehicle is hidden, so the next update adds a fresh marker instead of animating a removed
     * one.
     */
    private var vehicleMarker: Marker? = null
    /**
     * Both coordinates start at (0.0, 0.0) and keep their last value whenever the view model
     * supplies null. They are read on every camera event to place the overlay markers.
     */
    private var pickupLatLng: LatLng = LatLng(0.0, 0.0)
    private var dropoffLatLng: LatLng = LatLng(0.0, 0.0)

    private val toolbar: Toolbar
    private val bottomSheetView: View
    private val ondemandRideView: OnDemandRideViewHolder
    private val mapFragment: TappableMapFragment
    private val statusTextView: TextView
    private val pickupMarkerView: PudoMarkerView
    private val dropoffMarkerView: PudoMarkerView
    private val contactAgencyButton: TwoLineButton

    /**
     * Menu taps are pushed into these subjects and exposed only as plain Observables. Because they
     * are PublishSubjects, a subscriber receives only the taps made after it subscribes.
     */
    private val cancelRideSubject = PublishSubject.create<Unit>()
    private val cancelRideTaps: Observable<Unit> = cancelRideSubject

    private val bookReturnRideSubject = PublishSubject.create<Unit>()
    private val bookReturnRideTaps: Observable<Unit> = bookReturnRideSubject

    private val rebookRideSubject = PublishSubject.create<Unit>()
    private val rebookRideTaps: Observable<Unit> = rebookRideSubject

    override fun clicks(): Observable<Unit> {
        return Observable.empty()
    }

    /**
     * Each read builds a new navigationClicks observable on the toolbar rather than returning a
     * stored one.
     */
    val onCloseTapped: Observable<Unit>
        get() = toolbar.navigationClicks()

    val onCancelRideTapped: Observable<Unit>
        get() = cancelRideTaps

    val onRebookRideTapped: Observable<Unit>
        get() = rebookRideTaps

    val onBookReturnRideTapped: Observable<Unit>
        get() = bookReturnRideTaps

    val onEtaCheetoTapped: Observable<Unit>
        get() = ondemandRideView.etaClicks

    val onRideStatusInfoIconTapped: Observable<Unit>
        get() = ondemandRideView.rideStatusClicks

    val onPayWithTokenTransitTapped: Observable<Unit>
        get() = ondemandRideView.payClicks

    val mapHasLaidOut: Observable<Unit>
        get() = mapFragment.mapReadyEvents

    val pickupMarkerTapped: Observable<Unit>
        get() = pickupMarkerView.clicks

    val dropoffMarkerTapped: Observable<Unit>
        get() = dropoffMarkerView.clicks

    val contactAgencyButtonTapped: Observable<Unit>
        get() = contactAgencyButton.clicks()

    init {
        // Inflates into this ConstraintLayout itself, so each findViewById below must find its id
        // in ride_detail_screen.
        inflate(activity, R.layout.ride_detail_screen, this)

        toolbar = findViewById(R.id.toolbar)
        bottomSheetView = findViewById(R.id.bottom_sheet)
        ondemandRideView = OnDemandRideViewHolder(bottomSheetView, colorUtils)
        // The cast fails at construction if the fragment with id map is not a TappableMapFragment.
        mapFragment = activity.requireFragmentById(R.id.map) as TappableMapFragment
        statusTextView = findViewById(R.id.status)
        pickupMarkerView = findViewById(R.id.pickup_marker)
        dropoffMarkerView = findViewById(R.id.dropoff_marker)
        contactAgencyButton = findViewById(R.id.contact_agency_button)

        toolbar.inflateMenu(R.menu.ride_detail_menu)
        toolbar.setOnMenuItemClickListener { onMenuItemClicked(item = it) }

        contactAgencyButton.title.setText(R.string.contact_agency_button_title)

        // Reruns updateMapPadding on every global layout pass, so the padding tracks changes in
        // the sheet's height and in the contact button's size or visibility.
        bottomSheetView.viewTreeObserver.addOnGlobalLayoutListener(::updateMapPadding)

        // Sets accessibility traversal so the map is read after the dropoff marker and before the
        // ride card.
        mapFragment.setTraversalAfter(dropoffMarkerView.id)
        mapFragment.setTraversalBefore(ondemandRideView.itemView.id)
        // The camera and load listeners can only be installed once the GoogleMap exists.
        mapFragment.whenMapReady { onMapReady(map = it) }
    }

    /**
     * Routes the three known menu ids to their subjects. It returns true for every item, so any
     * menu tap counts as handled, including ids not listed here.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_cancel_ride ->
                cancelRideSubject.onNext(Unit)
            R.id.menu_book_return_ride ->
                bookReturnRideSubject.onNext(Unit)
            R.id.menu_rebook_ride ->
                rebookRideSubject.onNext(Unit)
        }
        return true
    }

    /**
     * Bottom padding is the sheet height, plus the button height and bottom margin (both zero
     * unless the button is VISIBLE), plus pudo_marker_margin. For example, a sheet of 400, a
     * button of 120, a margin of 16 and a marker margin of 24 give 560px, which keeps the map's
     * usable area above the sheet.
     */
    private fun updateMapPadding() {
        val contactAgencyButtonHeight: Int
        val contactAgencyButtonBottomMargin: Int
        if (contactAgencyButton.visibility == View.VISIBLE) {
            contactAgencyButtonHeight = contactAgencyButton.height
            // Assumes the button's layout params are ConstraintLayout.LayoutParams; any other type
            // throws here.
            contactAgencyButtonBottomMargin =
                (contactAgencyButton.layoutParams as LayoutParams).bottomMargin
        } else {
            contactAgencyButtonHeight = 0
            contactAgencyButtonBottomMargin = 0
        }

        val rideViewBottom =
            bottomSheetView.height + contactAgencyButtonHeight + contactAgencyButtonBottomMargin

        val rideViewBottomPlusMargin =
            rideViewBottom + resources.getDimensionPixelSize(R.dimen.pudo_marker_margin)

        mapFragment.setMapPadding(0, 0, 0, rideViewBottomPlusMargin)
    }

    private fun onMapReady(map: GoogleMap) {
        map.setOnCameraMoveListener { onCameraMove(map = map) }
        map.setOnCameraIdleListener { onCameraIdle(map = map) }
        map.setOnMapLoadedCallback { onMapLoaded(map = map) }
    }

    /**
     * Applies the map-only parts of a view model: the my-location layer, then the vehicle marker,
     * then a fresh anchor pass for the overlays.
     */
    private fun updateMapState(
        viewModel: RideDetailViewModel2,
        map: GoogleMap
    ) {
        // Lint is suppressed here. When showMyLocation is true, location permission must already
        // be granted, or the Maps SDK throws a SecurityException.
        @SuppressLint("MissingPermission")
        map.isMyLocationEnabled = viewModel.showMyLocation

        if (viewModel.showVehicleMarker) {
            // If the marker should be shown but no options are supplied, the existing marker is
            // left as it is.
            val vehicleMarkerOptions = viewModel.vehicleMarker
            if (vehicleMarkerOptions != null) {
                updateVehicleMarker(markerOptions = vehicleMarkerOptions, map = map)
            }
        } else {
            // Remove the vehicle marker when it should not be shown
            vehicleMarker?.remove()
            vehicleMarker = null
        }

        // Re-anchors the overlays right away, because bind may have just changed pickupLatLng or
        // dropoffLatLng.
        updateMarkerAnchors(map = map)
    }

    private fun onCameraMove(map: GoogleMap) {
        updateMarkerAnchors(map = map)
    }

    private fun onCameraIdle(map: GoogleMap) {
        updateMarkerAnchors(map = map)
    }

    /**
     * The overlay markers are made visible only after this first anchor pass, so they first appear
     * at their projected map positions.
     */
    private fun onMapLoaded(map: GoogleMap) {
        updateMarkerAnchors(map = map)
        pickupMarkerView.visibility = View.VISIBLE
        dropoffMarkerView.visibility = View.VISIBLE
    }

    /**
     * Fits the camera to the bounds inside a box shrunk by the padding. For example, a 1080x1920
     * map with horizontal padding 200 and vertical padding 400 fits the bounds into 880x1520,
     * centred, with no extra padding. If the map view is unmeasured or too small, the default
     * padding is used instead.
     */
    private fun moveCameraToBounds(
        mapBounds: MapBounds,
        map: GoogleMap
    ) {
        val defaultMapBoundsPadding =
            resources.getDimensionPixelSize(R.dimen.default_map_bounds_padding)

        val latLngBounds = mapBounds.bounds
        val mapFragmentView = mapFragment.view
        // A missing map view counts as size 0, which forces the fallback branch.
        val desiredWidth = (mapFragmentView?.width ?: 0) - mapBounds.paddingHorizontalPx
        val desiredHeight = (mapFragmentView?.height ?: 0) - mapBounds.paddingVerticalPx

        val cameraUpdate =
            if (desiredWidth > 0 && desiredHeight > 0) {
                CameraUpdateFactory.newLatLngBounds(
                    latLngBounds,
                    /* width = */ desiredWidth,
                    /* height = */ desiredHeight,
                    /* padding = */ 0
                )
            } else {
                CameraUpdateFactory.newLatLngBounds(
                    latLngBounds,
                    /* padding = */ defaultMapBoundsPadding
                )
            }
        map.moveCamera(cameraUpdate)
    }

    /**
     * The first call adds a marker. Later calls reuse it: the icon is swapped at once, while
     * position and rotation are animated toward the new values instead of jumping.
     */
    private fun updateVehicleMarker(
        markerOptions: MarkerOptions,
        map: GoogleMap
    ) {
        val activeVehicleMarkerValue = vehicleMarker
        if (activeVehicleMarkerValue == null) {
            // If addMarker yields null, vehicleMarker stays null and the next call tries to add
            // the marker again.
            vehicleMarker = map.addMarker(markerOptions)
        } else {
            activeVehicleMarkerValue.setIcon(markerOptions.icon)
            markerAnimationUtil.animatePosition(
                activeVehicleMarkerValue,
                markerOptions.position
            )
            markerAnimationUtil.animateRotation(
                activeVehicleMarkerValue,
                markerOptions.rotation
            )
        }
    }

    /**
     * The projection gives points relative to the map view. Adding the map view's y offset moves
     * them into this layout's coordinates, where the overlay views sit. For example, a map at y 56
     * and a projected y of 300 give an anchor y of 356. Only y is shifted, so x assumes the map
     * starts at the left edge.
     */
    private fun updateMarkerAnchors(map: GoogleMap) {
        val mapFragmentTop = mapFragment.view?.y?.toInt() ?: 0

        val pickupPixelCoordinate = map.projection.toScreenLocation(pickupLatLng)
        pickupPixelCoordinate.y += mapFragmentTop
        pickupMarkerView.setAnchor(pickupPixelCoordinate)

        val dropoffPixelCoordinate = map.projection.toScreenLocation(dropoffLatLng)
        dropoffPixelCoordinate.y += mapFragmentTop
        dropoffMarkerView.setAnchor(dropoffPixelCoordinate)
    }

    /**
     * Camera movement waits for the map. If the map view has not been measured yet,
     * moveCameraToBounds falls back to the default padding.
     */
    fun setMapBounds(mapBounds: MapBounds) {
        mapFragment.whenMapReady { moveCameraToBounds(mapBounds, it) }
    }

    /**
     * Rewrites every styled property from the view model on each call and queues a map update, so
     * it can be called repeatedly as state changes.
     */
    @SuppressLint("MissingPermission")
    fun bind(viewModel: RideDetailViewModel2) {
        // Toolbar
        toolbar.navigationIcon = drawableUtils.wrapDrawable(R.drawable.ic_round_close_24)
            .tint(viewModel.toolbarForegroundColor)
            .build()
        toolbar.overflowIcon?.colorFilter =
            PorterDuffColorFilter(viewModel.toolbarForegroundColor, PorterDuff.Mode.SRC_IN)
        toolbar.setBackgroundColor(viewModel.toolbarBackgroundColor)
        toolbar.setTitleTextColor(viewModel.toolbarForegroundColor)
        toolbar.setSubtitleTextColor(viewModel.toolbarForegroundColor)
        toolbar.title = viewModel.toolbarTitle
        toolbar.subtitle = viewModel.toolbarAndContactAgencySubtitle
        // With the overflow menu off, all three items are hidden. With it on, cancel follows
        // showCancelOption and the other two are always shown. findItem is null-safe, so missing
        // ids are skipped.
        if (!viewModel.showOverflowMenu) {
            toolbar.menu.findItem(R.id.menu_cancel_ride)?.isVisible = false
            toolbar.menu.findItem(R.id.menu_book_return_ride)?.isVisible = false
            toolbar.menu.findItem(R.id.menu_rebook_ride)?.isVisible = false
        } else {
            toolbar.menu.findItem(R.id.menu_cancel_ride)?.isVisible = viewModel.showCancelOption
            toolbar.menu.findItem(R.id.menu_book_return_ride)?.isVisible = true
            toolbar.menu.findItem(R.id.menu_rebook_ride)?.isVisible = true
        }

        // Card view
        ondemandRideView.bind(viewModel = viewModel.rideCardViewModel)

        // Status info view
        statusTextView.text = viewModel.nextStopText
        statusTextView.visibility = viewModel.nextStopVisibility
        statusTextView.setTextColor(viewModel.nextStopAndContactAgencyTextColor)
        statusTextView.setDrawables(
            viewModel.nextStopIcon?.apply {
                setTint(viewModel.nextStopAndContactAgencyTextColor)
            }
        )
        // mutate() keeps the color change from reaching other views that share this background
        // drawable. The casts require the background to be a RippleDrawable whose layer 1 is a
        // GradientDrawable, or they throw.
        val rippleStatusView = statusTextView.background.mutate() as RippleDrawable
        val backgroundStatusView = rippleStatusView.getDrawable(1) as GradientDrawable
        backgroundStatusView.setColor(viewModel.nextStopAndContactAgencyBackgroundColor)

        // Pickup marker view
        viewModel.pickupLatLng?.let { pickupLatLng = it }
        pickupMarkerView.setText(viewModel.pickupMarkerText)
        pickupMarkerView.contentDescription = viewModel.pickupMarkerContentDescription
        pickupMarkerView.setTint(viewModel.pickupMarkerColor)
        pickupMarkerView.setDrawablesTint(viewModel.pickupContrastingColor)
        pickupMarkerView.setTextColor(viewModel.pickupContrastingColor)
        pickupMarkerView.setRightIconVisibility(viewModel.pickupMarkerInfoIconVisibility)
        pickupMarkerView.setIsEnabled(viewModel.pickupMarkerIsEnabled)

        // Dropoff marker view
        viewModel.dropoffLatLng?.let { dropoffLatLng = it }
        dropoffMarkerView.setText(viewModel.dropoffMarkerText)
        dropoffMarkerView.contentDescription = viewModel.dropoffMarkerContentDescription
        dropoffMarkerView.setTint(viewModel.dropoffMarkerColor)
        dropoffMarkerView.setDrawablesTint(viewModel.dropoffContrastingColor)
        dropoffMarkerView.setTextColor(viewModel.dropoffContrastingColor)
        dropoffMarkerView.setRightIconVisibility(viewModel.dropoffMarkerInfoIconVisibility)
        dropoffMarkerView.setIsEnabled(viewModel.dropoffMarkerIsEnabled)

        // Contact agency button
        contactAgencyButton.subtitle.text = viewModel.toolbarAndContactAgencySubtitle
        // The button takes the same background and text colors as the status line.
        contactAgencyButton.background.setTint(viewModel.nextStopAndContactAgencyBackgroundColor)
        contactAgencyButton.title
            .setTextColor(viewModel.nextStopAndContactAgencyTextColor)
        contactAgencyButton.subtitle
            .setTextColor(viewModel.nextStopAndContactAgencyTextColor)
        // A visibility change requests a layout, and the global layout listener then recomputes
        // the map padding with or without the button.
        contactAgencyButton.visibility = viewModel.contactAgencyVisibility

        // Map
        mapFragment.whenMapReady { updateMapState(viewModel, map = it) }
    }
}
