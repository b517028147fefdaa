/*
 * Builds a route detail screen from a map, a top app bar and a draggable bottom sheet that holds a
 * list of route rows, and exposes taps and camera bearing changes as Rx streams. Data comes in
 * through setters such as bindViewModel, setPolylines, setVehicleMarkers and setStopMarkerItems,
 * which push it into widgets or, through whenMapReady, onto the map once it exists. The sheet's
 * last resting state is kept in bottomSheetState, which drives toggling, handle taps and the
 * half-expansion event. Lifecycle callbacks start the stop-info, stop-marker and alert-banner
 * presenters on start, stop them on stop, and clear the map and dialog on destroy.
 * resizeMapToSheet keeps the map's height equal to the sheet's top edge, both while dragging and
 * before each camera move.
 */
package com.ixnonia.android.rider.routedetail

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.data.LatLngAndZoom
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoPresenter
import com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoViewModel as ServiceAlertCheetoUiState
import com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoView
import com.ixnonia.android.rider.stopinfo.StopInfoPresenter
import com.ixnonia.android.rider.stopmarkers.StopMarker
import com.ixnonia.android.rider.stopmarkers.StopMarkerPresenter
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.MarkerAnimator
import com.ixnonia.android.rider.util.requireFragmentById
import com.ixnonia.android.rider.views.map.TappableMapFragment

import ui.ActivityHost
import di.ScreenScope
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

/**
 * Constructed by injection once per screen scope; the init block inflates the layout, wires the
 * sheet, map and insets, and registers this view on the given lifecycle so its start, stop and
 * destroy handlers run.
 */
@ScreenScope
class RouteDetailView @Inject constructor(
    private val activity: ActivityHost,
    private val drawableUtils: DrawableUtils,
    private val markerAnimationUtil: MarkerAnimator,
    private var stopInfoContainerPresenter: StopInfoPresenter,
    private val stopMarkersPresenter: StopMarkerPresenter,
    private val serviceAlertCheetoPresenter: ServiceAlertCheetoPresenter,
    private val routeDetailListAdapter: RouteDetailListAdapter,
    lifecycle: Lifecycle
) : CoordinatorLayout(activity),
    ServiceAlertCheetoView,
    LifecycleObserver,
    Clickable {

    /**
     * Status-bar height in pixels from the last window-insets pass, used for the app bar padding
     * and the map container's top margin.
     */
    private var topInset = 0
    /**
     * Built lazily by showAlertDialog and then reused; its message is set only when it is built,
     * from messageText at that moment.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Lines currently drawn on the map, kept so setPolylines can remove them before adding the
     * next set.
     */
    private var polylines = ArrayList<Polyline>()
    /**
     * Vehicle markers keyed by their MarkerOptions title; setVehicleMarkers swaps in a new map on
     * each call.
     */
    private var markersByTitle = HashMap<String, Marker>()
    /**
     * Last resting sheet state: expanded, collapsed or half-expanded. Dragging and settling are
     * never stored, so during motion this holds the state the sheet left. It also seeds the
     * sheet's initial state.
     */
    private var bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED
    /**
     * Route description saved by bindViewModel for the dialog message.
     */
    private var messageText = ""

    /**
     * Fires only when the sheet settles at half-expanded coming from collapsed; see
     * onStateChanged.
     */
    private val bottomSheetHalfExpansionSubject = PublishSubject.create<Unit>()
    val bottomSheetHalfExpansionHasFinished: Observable<Unit> = bottomSheetHalfExpansionSubject

    /**
     * Fires on every global layout pass of this view tree, so subscribers see repeated events, not
     * one.
     */
    private val layoutSubject: PublishSubject<Unit> = PublishSubject.create()
    val hasLaidOut: Observable<Unit> = layoutSubject

    /**
     * Passed straight through from the stop info presenter.
     */
    val selectedStopNotFound: Observable<String> = stopInfoContainerPresenter.stopIdStream

    private val toolbar: Toolbar
    private val displayToggleImage: ImageView
    private val descriptionLayout: ConstraintLayout
    private val headerText: TextView
    private val backIcon: AppCompatImageView
    private val handleCard: CardView
    private val bottomSheetLayout: LinearLayout
    private val appBarLayout: AppBarLayout
    private val mapContainer: CoordinatorLayout
    private val routeRowsView: RecyclerView
    private val alertBanner: TextView
    private val announcementLabel: TextView
    private val infoPanel: ConstraintLayout
    private val routeUrlContainer: ConstraintLayout
    private val mapFragment: TappableMapFragment
    private val bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    init {
        // Inflation must come first: every view field below is looked up in the hierarchy it
        // creates.
        inflate(activity, R.layout.screen_route_detail, this)
        toolbar = findViewById(R.id.toolbar)
        displayToggleImage = findViewById(R.id.display_toggle)
        descriptionLayout = findViewById(R.id.description_layout)
        headerText = findViewById(R.id.alert_header)
        backIcon = findViewById(R.id.back_icon)
        handleCard = findViewById(R.id.handle_card_container)
        bottomSheetLayout = findViewById(R.id.bottom_sheet_layout)
        appBarLayout = findViewById(R.id.app_bar_layout)
        mapContainer = findViewById(R.id.map_container)
        routeRowsView = findViewById(R.id.route_stops_list)
        alertBanner = findViewById(R.id.alert_banner)
        announcementLabel = findViewById(R.id.announcement_label)
        infoPanel = findViewById(R.id.stop_info_panel)
        routeUrlContainer = findViewById(R.id.route_link_button_container)

        viewTreeObserver.addOnGlobalLayoutListener { layoutSubject.onNext(Unit) }

        // The map fragment is found in the host activity rather than in this view's layout; its
        // location button is hidden on this screen.
        mapFragment = activity.requireFragmentById<TappableMapFragment>(R.id.map_fragment).apply {
            hideMyLocationFab()
        }

        // Stop markers on this screen are plain markers, not route tiles.
        stopMarkersPresenter.start(mapFragment, routeTileMode = false)
        stopInfoContainerPresenter.bindCardView(handleCard)

        // Not hideable, so the sheet can't be swiped off screen; collapsed stays a reachable
        // state, and the sheet starts in bottomSheetState, which is collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout).apply {
            isHideable = false
            skipCollapsed = false
            state = bottomSheetState
        }

        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            // Runs on each drag frame so the map's bottom edge follows the sheet's top edge.
            override fun onSlide(bottomSheet: View, dragProgress: Float) {
                resizeMapToSheet()
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // bottomSheetState is updated only after this check, so it still holds the
                // previous resting state. Collapsed to half-expanded emits; expanded to
                // half-expanded does not.
                if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED && bottomSheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetHalfExpansionSubject.onNext(Unit)
                }

                // Dragging and settling are passing states, so they are skipped to keep the last
                // resting one.
                if (newState == BottomSheetBehavior.STATE_EXPANDED ||
                    newState == BottomSheetBehavior.STATE_COLLAPSED ||
                    newState == BottomSheetBehavior.STATE_HALF_EXPANDED
                ) {
                    bottomSheetState = newState
                }
            }
        }

        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        // Collapse a half-expanded sheet as soon as the user starts moving the map.
        mapFragment.whenMapReady { map ->
            map.setOnCameraMoveStartedListener { reason ->
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE &&
                    bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED
                ) {
                    // Only camera moves started by a gesture count, so camera moves made in code,
                    // such as setInitialMapPosition, leave the sheet alone.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        // A tap on the card opens a collapsed sheet halfway; in any other resting state this
        // listener does nothing.
        handleCard.setOnClickListener {
            if (bottomSheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }

        // Pads the app bar below the status bar and pushes the map container down past both the
        // status bar and the action bar.
        appBarLayout.setOnApplyWindowInsetsListener { v, insets ->
            topInset = insets.systemWindowInsetTop
            v.setPadding(0, topInset, 0, 0)

            mapContainer.layoutParams = (mapContainer.layoutParams as CoordinatorLayout.LayoutParams).apply {
                val tv = TypedValue()
                val actionBarHeight =
                    if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                        TypedValue.complexToDimensionPixelSize(
                            tv.data,
                            resources.displayMetrics
                        )
                    } else {
                        // A theme without actionBarSize leaves only the inset as the margin.
                        0
                    }

                setMargins(0, topInset + actionBarHeight, 0, 0)
            }

            // The insets are returned as they came, so they are not consumed here.
            insets
        }
        lifecycle.addObserver(this)
        // Stable ids let RecyclerView match rows across updates by the adapter's item ids.
        routeDetailListAdapter.setHasStableIds(true)
        routeRowsView.layoutManager = LinearLayoutManager(activity)
        routeRowsView.adapter = routeDetailListAdapter
    }

    /**
     * The view as a whole reports no clicks; taps come from the specific streams below.
     */
    override fun clicks(): Observable<Unit> =
        Observable.empty()
    /**
     * Taps on the alert banner, read by the banner presenter.
     */
    override fun getTapEvents(): Observable<Unit> =
        alertBanner.clicks()
    /**
     * Builds a new chain on each read; repeated bearings are dropped, so 0, 0, 90 arrives as 0,
     * 90.
     */
    val onCameraBearingChanged: Observable<Float>
        get() = mapFragment.cameraChangeEvents
            .map { it.bearing }
            .distinctUntilChanged()
    /**
     * share() is applied to a fresh chain on each read, so only subscribers of the same returned
     * observable share one subscription.
     */
    val onToggleDisplayModeTapped: Observable<Unit>
        get() = displayToggleImage.clicks().share()
    val onBackTapped: Observable<Unit>
        get() = toolbar.navigationClicks()
    val onDescriptionTapped: Observable<Unit>
        get() = descriptionLayout.clicks()
    /**
     * Clicks on the inner handle view, apart from the listener set on the whole card in init.
     */
    val onHandleTapped: Observable<Unit>
        get() = handleCard.findViewById<View>(R.id.handle_view).clicks()
    val onRouteUrlButtonTapped: Observable<Unit>
        get() = routeUrlContainer.clicks()
    val onStopRowServiceAlertTapped: Observable<List<ServiceAnnouncement.FixedRouteServiceAlert>>
        get() = routeDetailListAdapter.tapEvents

    /**
     * Clears everything drawn on the map and dismisses the dialog so it does not outlive the
     * screen; nulling it makes showAlertDialog build a new one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mapFragment.whenMapReady { map -> map.clear() }
        stopInfoContainerPresenter.unbind()
        stopMarkersPresenter.stop()
        alertDialog?.dismiss()
        alertDialog = null
    }

    /**
     * Paired with onStop: presenter subscriptions and the banner binding exist only while the
     * screen is started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        stopInfoContainerPresenter.subscribeToStreams()
        stopMarkersPresenter.subscribe()
        serviceAlertCheetoPresenter.bind(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopInfoContainerPresenter.dispose()
        stopMarkersPresenter.unsubscribe()
        serviceAlertCheetoPresenter.unbind()
    }

    /**
     * Only a visible state rewrites text, icon and colors; any other state just sets visibility,
     * so a hidden banner keeps its last content.
     */
    override fun render(viewModel: ServiceAlertCheetoUiState) {
        if (viewModel.visibility == View.VISIBLE) {
            val iconDrawable = drawableUtils
                .wrapDrawable(viewModel.icon)
                .setBounds(R.dimen.inside_rider_base_margin)
                .tint(viewModel.foregroundColor)
                .build()
            alertBanner.apply {
                text = viewModel.title
                setCompoundDrawables(iconDrawable, null, null, null)
                setTextColor(viewModel.foregroundColor)

                // mutate keeps the color change off other views that share this drawable's state.
                // The background must be a RippleDrawable whose layer 1 is a GradientDrawable, or
                // the casts throw.
                background.mutate().apply {
                    val backgroundDrawable =
                        (this as RippleDrawable).getDrawable(1) as GradientDrawable
                    backgroundDrawable.setColor(viewModel.backgroundColor)
                }
            }
        }

        alertBanner.visibility = viewModel.visibility
    }

    /**
     * Read out by accessibility services through the toggle image.
     */
    fun setDisplayAnnouncement(announcement: String) {
        displayToggleImage.announceForAccessibility(announcement)
    }

    /**
     * Moves the camera to the desired [initialMapPosition]. Also adjusts the map to fit the bottom sheet
     * offset.
     */
    fun setInitialMapPosition(initialMapPosition: RouteDetailModel.InitialMapPosition) {
        // Resizing first gives the map its final height before the camera update, so bounds
        // padding fits the visible area above the sheet.
        resizeMapToSheet()
        mapFragment.whenMapReady { map ->
            val update = when (initialMapPosition) {
                is RouteDetailModel.InitialMapPosition.ZoomToStop -> CameraUpdateFactory.newLatLngZoom(
                    initialMapPosition.latLngAndZoom.latLng,
                    initialMapPosition.latLngAndZoom.zoom
                )
                is RouteDetailModel.InitialMapPosition.RouteBounds -> CameraUpdateFactory.newLatLngBounds(
                    initialMapPosition.latLngBounds,
                    resources.getDimensionPixelSize(R.dimen.inside_map_padding)
                )
            }

            map.moveCamera(update)
        }
    }

    /**
     * Old lines go at once; the new ones are added, and recorded, only once the map is ready.
     */
    fun setPolylines(polylines: List<PolylineOptions>) {
        this.polylines.forEach { it.remove() }
        this.polylines.clear()
        mapFragment.whenMapReady { googleMap ->
            polylines.forEach { this.polylines.add(googleMap.addPolyline(it)) }
        }
    }

    /**
     * Rows are set before arrival times are passed to the adapter.
     */
    fun setRouteDetailListRows(rows: List<RouteDetailListViewModel>) {
        routeDetailListAdapter.items = rows
        routeDetailListAdapter.notifyArrivalTimes(rows)
    }

    fun setStopMarkerItems(items: List<StopMarker.RouteStopMarker>) {
        stopMarkersPresenter.setMarkers(items)
    }

    fun setVehicleMarkers(markerOptions: List<MarkerOptions>) {
        // Existing markers are reused by title; markers missing from the new list are removed.
        mapFragment.whenMapReady { map ->
            val newMarkersByTitle = HashMap<String, Marker>()

            // For example, with markers A and B shown and a new list of B and C: B gets its icon
            // updated and is animated to its new position, C is added, and A is removed below.
            markerOptions.forEach { busInfo ->
                val title = busInfo.title
                var vehicleMarker = markersByTitle[title]

                if (vehicleMarker == null) {
                    vehicleMarker = map.addMarker(busInfo)
                } else {
                    vehicleMarker.setIcon(busInfo.icon)
                    val position = busInfo.position
                    markerAnimationUtil.animatePosition(vehicleMarker, position)
                }

                // Options without a title are drawn but not stored, so the next call cannot match
                // them.
                if (vehicleMarker != null && title != null) {
                    newMarkersByTitle[title] = vehicleMarker
                }
            }

            // Removes markers whose titles are missing from the new list before the new map
            // replaces the old one.
            markersByTitle.keys.forEach { title ->
                if (!newMarkersByTitle.containsKey(title)) {
                    markersByTitle[title]?.remove()
                }
            }

            markersByTitle = newMarkersByTitle
        }
    }

    /**
     * Sets the map fragment view's height to the sheet's top in parent coordinates, e.g. a top of
     * 1200px gives a 1200px map. Nothing happens before the fragment has a view.
     */
    fun resizeMapToSheet() {
        mapFragment.view?.apply {
            layoutParams.height = bottomSheetLayout.top

            requestLayout()
        }
    }

    /**
     * Repeat calls show the same dialog instead of building another.
     */
    fun showAlertDialog() {
        if (alertDialog == null) {
            alertDialog = AlertDialog.Builder(context)
                .setTitle(R.string.route_details_dialog_title)
                .setMessage(messageText)
                .setCancelable(true)
                .setPositiveButton(R.string.route_details_dialog_dismiss) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .create()
        }
        alertDialog?.show()
    }

    fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
        val snackbarText = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        // Lets long messages wrap to up to four lines.
        snackbarText.maxLines = 4
        snackbar.show()
    }

    /**
     * Chooses from the last resting state: expanded collapses, collapsed expands, half-expanded
     * collapses.
     */
    fun toggleBottomSheet() {
        bottomSheetBehavior.state =
            when (bottomSheetState) {
                BottomSheetBehavior.STATE_EXPANDED -> BottomSheetBehavior.STATE_COLLAPSED
                BottomSheetBehavior.STATE_COLLAPSED -> BottomSheetBehavior.STATE_EXPANDED
                else -> BottomSheetBehavior.STATE_COLLAPSED
            }
    }

    /**
     * An offset of 0 puts the row at the top of the list.
     */
    fun scrollToRow(position: Int) {
        (routeRowsView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Static helpers that dismiss a dialog or clear a map, callable from Java as plain static
     * methods.
     */
    companion object {
        @JvmStatic
        fun onDialogDismissClicked(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun clear(map: GoogleMap) = map.clear()
    }

    /**
     * Resizes the map first, then jumps or animates to the point and zoom once the map is ready.
     */
    fun moveToLatLngZoom(latLngAndZoom: LatLngAndZoom, animate: Boolean) {
        resizeMapToSheet()
        mapFragment.whenMapReady { map ->
            val update: CameraUpdate =
                CameraUpdateFactory.newLatLngZoom(latLngAndZoom.latLng, latLngAndZoom.zoom)
            if (animate) {
                map.animateCamera(update)
            } else {
                map.moveCamera(update)
            }
        }
    }

    /**
     * Applies one screen state to the toolbar, header, toggle, map type and panel visibility.
     */
    fun bindViewModel(viewModel: RouteDetailViewModel) {
        toolbar.title = viewModel.toolbarTitle
        toolbar.subtitle = viewModel.toolbarSubtitle
        toolbar.setTitleTextColor(viewModel.toolbarTitleColor)
        toolbar.setSubtitleTextColor(viewModel.toolbarSubtitleColor)
        messageText = viewModel.routeDescription

        headerText.text = viewModel.routeDescription
        headerText.setTextColor(viewModel.descriptionTextColor)

        backIcon.setColorFilter(viewModel.descriptionTextColor)

        descriptionLayout.visibility = viewModel.descriptionVisibility

        appBarLayout.setBackgroundColor(viewModel.toolbarBackgroundColor)
        // Matches the system navigation bar to the toolbar background.
        activity.window.navigationBarColor = viewModel.toolbarBackgroundColor

        toolbar.navigationIcon = viewModel.navigationIconDrawable

        // Acts only while collapsed: an expanded sheet stays expanded, and a collapsed sheet opens
        // halfway again on every bind that still asks for it.
        if (bottomSheetState == BottomSheetBehavior.STATE_COLLAPSED && viewModel.bottomSheetIsHalfExpanded) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        announcementLabel.visibility = viewModel.errorLabelVisibility

        // Map type is applied only once the map is ready.
        mapFragment.whenMapReady {
            it.mapType = viewModel.mapType
        }

        displayToggleImage.apply {
            visibility = viewModel.toggleDisplayModeVisibility
            setImageDrawable(viewModel.toggleDisplayModeDrawable)
            contentDescription = viewModel.toggleDisplayModeContentDescription
        }

        // Shows or hides the stop info panel, the map container and the route link button from the
        // state's visibility fields.
        infoPanel.visibility = viewModel.bottomSheetVisibility
        mapContainer.visibility = viewModel.listContainerVisibility
        routeUrlContainer.visibility = viewModel.urlButtonVisibility
    }
}
