/*
 * Shows a map above a bottom sheet that holds a route list, and reports map camera state, marker
 * taps and button taps to subscribers through RxJava subjects and RxBinding click streams. Callers
 * push state in through render and the set* methods. Every map call waits in whenMapReady until
 * the map exists, so map changes apply later than the call that asked for them. Stop, vehicle,
 * voter and polyline objects are kept in fields so that the next set call can remove or update
 * them. The sheet's slide offset drives both the fading of its panels and the height of the map
 * view.
 */
package com.ixnonia.android.rider.dashboard.routes

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.ixnonia.android.rider.AppConfig
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.civics.response.VoterInfoResponse.VotingLocation
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.data.LatLngAndZoom
import com.ixnonia.android.rider.util.MarkerAnimator
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.requireFragmentById
import com.ixnonia.android.rider.views.map.TappableMapFragment
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kotlin.math.min

/**
 * One instance per screen scope; the constructor inflates the layout, binds views and installs the
 * sheet, scroll and map listeners, so the fragment with id map must already exist in the activity.
 */
@ScreenScope
class RoutesView @Inject constructor(
  private val routesAdapter: RoutesAdapter,
  activity: PresenterActivity,
  private val markerAnimator: MarkerAnimator,
  colorUtils: ThemeColors
) : CoordinatorLayout(activity) {

  companion object {
    /**
     * Zoom used by animateToStop; other camera moves take their zoom from LatLngAndZoom.
     */
    private const val DEFAULT_ZOOM = 17f
  }

  /**
   * Starts hidden, and the sheet callback overwrites it with the last expanded or collapsed state;
   * it is read only in init.
   */
  private var collapsedSheetState = BottomSheetBehavior.STATE_HIDDEN
  /**
   * Polylines drawn by the last setPolylines call, kept so the next call can remove them from the
   * map.
   */
  private var routePolylines = mutableListOf<Polyline>()
  private val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

  /**
   * Emits on every global layout pass, not just the first, because the listener is never removed.
   */
  val hasLaidOutSubject = PublishSubject.create<Unit>()
  val hasLaidOut: Observable<Unit> = hasLaidOutSubject

  /**
   * This stream and the zoom and center streams are fed only by publishCameraState, which runs
   * once the camera goes idle after setInitialMapPosition or animateToLatLngZoom has installed the
   * idle listener.
   */
  private val mapViewBoundsSubjectSubject = PublishSubject.create<LatLngBounds>()
  val mapViewBounds: Observable<LatLngBounds> = mapViewBoundsSubjectSubject

  private val mapZoomLevelSubjectSubject = PublishSubject.create<Float>()
  val mapZoomLevel: Observable<Float> = mapZoomLevelSubjectSubject

  private val mapCenterSubjectSubject = PublishSubject.create<LatLng>()
  val mapCenter: Observable<LatLng> = mapCenterSubjectSubject

  /**
   * Emits from animateToStop as soon as the camera animation starts, not when it ends.
   */
  private val stopConfirmedTappedSubject = PublishSubject.create<SelectedStop>()
  val stopConfirmedTapped: Observable<SelectedStop> = stopConfirmedTappedSubject

  /**
   * Fed by onMarkerTapped for markers whose tag is a StopInfo.
   */
  private val stopTappedSubject = PublishSubject.create<StopInfo>()
  val stopTapped: Observable<StopInfo> = stopTappedSubject

  private val votingLocationTappedSubject =
    PublishSubject.create<VotingLocation>()
  val votingLocationTapped: Observable<VotingLocation> = votingLocationTappedSubject

  private val votingLocationLinkTappedSubject =
    PublishSubject.create<Unit>()
  val votingLocationLinkTapped: Observable<Unit> = votingLocationLinkTappedSubject

  /**
   * Fed by CameraFinishCallback only when a camera animation completes; a cancelled animation
   * emits nothing.
   */
  private val mapBoundsFinishedAnimationSubject = PublishSubject.create<LatLngBounds>()
  val mapBoundsFinishedAnimation: Observable<LatLngBounds> = mapBoundsFinishedAnimationSubject

  /**
   * Vehicle markers keyed by their MarkerOptions title, so setVehicleMarkerOptions can diff new
   * options against the markers already drawn.
   */
  private var vehicleMarkers = mutableMapOf<String, Marker>()
  /**
   * Stop markers tagged with their StopInfo; render reads that tag to choose the selected icon.
   */
  private var stopMarkers = mutableListOf<Marker>()
  /**
   * Voting location markers tagged with their VotingLocation, which onMarkerTapped forwards.
   */
  private var voterInfoMarkers = mutableListOf<Marker>()

  private val errorContainer: LinearLayout
  private val retryButton: Button
  private val titleText: TextView
  private val viewOnDemandButton: Button
  private val routeList: RecyclerView
  private val bottomSheet: LinearLayout
  private val topShadow: View
  private val mapContainer: FrameLayout
  private val emptyState: ConstraintLayout
  private val headerText: TextView
  private val headerIcon: ImageView
  private val progressBar: ProgressBar
  private val alertIcon: ImageView
  private val alertText: TextView
  private val alertsBanner: ConstraintLayout
  private val secondaryBanner: ConstraintLayout
  private val infoPanel: LinearLayout
  private val errorPanel: LinearLayout
  private val emptyPanel: LinearLayout
  private val errorTitle: TextView
  private val hintText: TextView
  private val secondaryText: TextView
  private val emptyRoutesAgencyButton: Button
  private val footerText: TextView
  private val alertsBannerContainer: LinearLayout
  private val lastUpdatedText: TextView

  private val sheetBehavior: BottomSheetBehavior<LinearLayout>
  private val mapFragment: TappableMapFragment

  init {
    // The layout must be inflated into this view before any findViewById below can resolve.
    inflate(activity, R.layout.screen_routes, this)
    errorContainer = findViewById(R.id.error_container)
    retryButton = findViewById(R.id.retry_button)
    titleText = findViewById(R.id.title)
    viewOnDemandButton = findViewById(R.id.viewOnDemandButton)
    routeList = findViewById(R.id.route_list)
    bottomSheet = findViewById(R.id.bottom_sheet)
    topShadow = findViewById(R.id.top_shadow)
    mapContainer = findViewById(R.id.map_view_container)
    emptyState = findViewById(R.id.empty_view)
    headerText = findViewById(R.id.header_text)
    headerIcon = findViewById(R.id.header_icon)
    progressBar = findViewById(R.id.progress_bar)
    alertIcon = findViewById(R.id.alert_icon)
    alertText = findViewById(R.id.alert_text)
    alertsBanner = findViewById(R.id.alerts_banner)
    secondaryBanner = findViewById(R.id.secondary_banner)
    infoPanel = findViewById(R.id.info_panel)
    errorPanel = findViewById(R.id.error_panel)
    emptyPanel = findViewById(R.id.empty_panel)
    errorTitle = findViewById(R.id.error_title)
    hintText = findViewById(R.id.hint_text)
    secondaryText = findViewById(R.id.secondary_text)
    emptyRoutesAgencyButton = findViewById(R.id.emptyRoutesAgencyButton)
    footerText = findViewById(R.id.footer_text)
    alertsBannerContainer = findViewById(R.id.alerts_banner_container)
    lastUpdatedText = findViewById(R.id.last_updated_text)
    routeList.setAdapter(routesAdapter)
    // The sheet starts hideable and hidden, so it stays off screen until something sets another
    // state.
    sheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
      isHideable = true
      state = collapsedSheetState
    }

    sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Once the sheet first settles expanded or collapsed, hiding is switched off, so dragging
        // can no longer push it off screen.
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
          collapsedSheetState = newState
          sheetBehavior.isHideable = false
        }
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Called for every drag frame, so the panels fade and the map view shrinks or grows with
        // the sheet.
        setErrorAndEmptyAlphas(slideOffset)
        updateMapViewHeight()
      }
    })
    viewTreeObserver.addOnGlobalLayoutListener { hasLaidOutSubject.onNext(Unit) }

    // Map touch is disabled and the location and search buttons are hidden for this screen.
    mapFragment = activity
      .requireFragmentById<TappableMapFragment>(R.id.map)
      .also {
        it.setMapTouchEnabled(false)
        it.hideMyLocationFab()
        it.hideRoutesSearchFab()
      }
    routeList.layoutManager = layoutManager
    // Listeners are attached only after the map is ready; gestures collapse the sheet and marker
    // taps route to onMarkerTapped.
    mapFragment.whenMapReady { map ->
      map.setOnCameraMoveStartedListener {
        collapseSheetOnDrag(it)
      }
      map.setOnMarkerClickListener {
        onMarkerTapped(it)
      }
    }

    val surface = colorUtils.resolveColor(resourceId = R.color.surface)
    val onSurface = colorUtils.resolveColor(resourceId = android.R.color.black)
    // Agency colors are derived from black as the on-surface color; only their primary color is
    // used here.
    val agencyColors = colorUtils.buildColorGroup(onSurface)
    emptyRoutesAgencyButton.apply {
      setBackgroundColor(surface)
      setTextColor(agencyColors.primary)
    }

    // With a default region set, the on-demand button is filled with the primary color; otherwise
    // it takes the surface background with primary text, the same as the agency button.
    if (AppConfig.DEFAULT_REGION != null) {
      viewOnDemandButton.apply {
        setBackgroundColor(agencyColors.primary)
        setTextColor(surface)
      }
    } else {
      viewOnDemandButton.apply {
        setBackgroundColor(surface)
        setTextColor(agencyColors.primary)
      }
    }

    // Tapping anywhere on the sheet that no child handles expands it.
    bottomSheet.setOnClickListener {
      sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    routeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
      ) {
        super.onScrolled(recyclerView, dx, dy)
        topShadow.visibility = when {
          // The shadow shows only while the first fully visible row is not the first row.
          layoutManager.findFirstCompletelyVisibleItemPosition() > 0 -> VISIBLE
          else -> INVISIBLE
        }
      }
    })
  }

  /**
   * The idle listener is cleared before the animation starts and reinstalled right after, so when
   * the camera comes to rest both publishCameraState and CameraFinishCallback run.
   */
  fun animateToLatLngZoom(latLngAndZoom: LatLngAndZoom) {
    mapFragment.whenMapReady {
      val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLngAndZoom.latLng, latLngAndZoom.zoom)
      it.setOnCameraIdleListener(null)
      it.animateCamera(cameraUpdate, CameraFinishCallback(this, it))
      it.setOnCameraIdleListener {
        publishCameraState(it)
      }
    }
  }

  /**
   * Applies every field of the view model each time, with no diffing. Marker visibility and icons
   * apply only to markers already on the map, so markers added later keep their MarkerOptions
   * settings until the next render.
   */
  fun render(viewModel: RoutesViewModel) {
    mapContainer.visibility = viewModel.contentContainerVisibility
    emptyState.visibility = viewModel.emptyStateContainerVisibility

    stopMarkers.forEach {
      it.isVisible = viewModel.showStopMarkers
      // Icons change only when bitmaps are supplied. A marker whose tag is not a StopInfo has a
      // null id, so it gets the unselected icon unless bitmaps.selectedStopId is also null.
      viewModel.stopMarkerBitmapDescriptors?.let { bitmaps ->
        val stopId = (it.tag as? StopInfo)?.id
        it.setIcon(
          if (stopId == bitmaps.selectedStopId) {
            bitmaps.selectedBitmapDescriptor
          } else {
            bitmaps.unselectedBitmapDescriptor
          }
        )
      }
    }

    vehicleMarkers.entries.forEach {
      it.value.isVisible = viewModel.showVehicleMarkers
    }
    errorContainer.visibility = viewModel.refreshButtonVisibility
    // Takes a string resource id, not text.
    headerText.setText(viewModel.refreshButtonLabelResId)
    headerText.setTextColor(viewModel.refreshButtonLabelTextColor)
    headerIcon.visibility = viewModel.refreshButtonIconVisibility
    headerIcon.setColorFilter(viewModel.refreshButtonIconColor)
    progressBar.visibility = viewModel.refreshButtonProgressBarVisibility
    // The spinner is tinted with the header icon color so both match.
    progressBar.indeterminateTintList = ColorStateList.valueOf(viewModel.refreshButtonIconColor)
    retryButton.apply {
      setBackgroundColor(viewModel.errorButtonColor)
      setTextColor(viewModel.errorButtonTextColor)
      setCompoundDrawableTintList(ColorStateList.valueOf(viewModel.errorButtonTextColor))
    }
    alertIcon.visibility = viewModel.bottomSheetStopIconVisibility
    alertText.text = viewModel.bottomSheetTitle
    alertsBanner.visibility = viewModel.errorLayoutVisibility
    secondaryBanner.visibility = viewModel.emptyLayoutVisibility
    infoPanel.visibility = viewModel.successLayoutVisibility
    // The error title and the secondary text both show the empty message.
    errorTitle.text = viewModel.bottomSheetEmptyMessage
    secondaryText.text = viewModel.bottomSheetEmptyMessage

    // These two buttons belong to the map fragment, not to this layout.
    mapFragment.setVoteButtonVisible(viewModel.showElectionInfoButton)
    mapFragment.setLocationFabVisible(viewModel.showAgencyButton)

    // empty view
    titleText.text = viewModel.routesEmptyViewOnDemandLabel
    titleText.visibility = viewModel.routesEmptyViewOnDemandLabelVisibility
    viewOnDemandButton.text = viewModel.routesEmptyViewOnDemandButtonText
    viewOnDemandButton.visibility = viewModel.routesEmptyViewOnDemandButtonVisibility
    emptyRoutesAgencyButton.text = viewModel.routesEmptyViewPrimaryAgencyButtonText
    emptyRoutesAgencyButton.visibility = viewModel.routesEmptyViewPrimaryAgencyButtonVisibility
    footerText.visibility = viewModel.routesEmptyViewSubtitleVisibility
    alertsBannerContainer.visibility = viewModel.alertsBannerVisibility
    lastUpdatedText.text = viewModel.alertsBannerText
  }

  /**
   * Removes everything drawn on the map, including polylines and markers, once the map is ready.
   */
  fun clearMapView() {
    mapFragment.whenMapReady { map -> map.clear() }
  }

  /**
   * Centers the camera on the stop at DEFAULT_ZOOM and reports the stop as confirmed in the same
   * ready callback.
   */
  fun animateToStop(stop: StopInfo) {
    mapFragment.whenMapReady {
      it.animateCamera(CameraUpdateFactory.newLatLngZoom(stop.position, DEFAULT_ZOOM))
      stopConfirmedTappedSubject.onNext(SelectedStop(stop))
    }
  }

  /**
   * Does nothing when showError is false, so callers can pass a flag straight through.
   */
  fun showErrorSnackbar(showError: Boolean) {
    if (showError) {
      Snackbar.make(
        this,
        resources.getText(R.string.map_error_cap),
        Snackbar.LENGTH_LONG
      )
        .show()
    }
  }

  /**
   * Builds a new dialog on each call; any of the three views may be missing, and each update is
   * skipped for a null view. A link tap dismisses the dialog before it emits.
   */
  fun showBottomSheetDialog(params: VotingLocationDialogParams) {
    val dialog = BottomSheetDialog(context)
    dialog.setContentView(R.layout.bottom_sheet_voting_location_dialog)

    val topRule: TextView? = dialog.findViewById(R.id.bottom_sheet_voting_location_alert)
    val body: TextView? = dialog.findViewById(R.id.bottom_sheet_voting_location_message)
    val link: TextView? = dialog.findViewById(R.id.bottom_sheet_voting_location_button)

    link?.visibility = params.buttonVisibility
    topRule?.text = params.title
    body?.text = params.details
    link?.text = params.buttonText
    link?.setOnClickListener {
      dialog.dismiss()
      votingLocationLinkTappedSubject.onNext(Unit)
    }
    dialog.show()
  }

  // region Subscribers
  fun setInitialMapPosition(latLngAndZoom: LatLngAndZoom) {
    // The map view is sized to the sheet's top before the camera moves, so the first idle bounds
    // match the visible area above the sheet.
    updateMapViewHeight()

    mapFragment.whenMapReady {
      // moveCamera jumps with no animation, so the idle listener installed next reports the new
      // position once the camera settles.
      it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngAndZoom.latLng, latLngAndZoom.zoom))
      it.setOnCameraIdleListener {
        publishCameraState(it)
      }
    }
  }

  /**
   * Old lines are removed at once, while new ones are added only when the map is ready; nested
   * lists are flattened, so [[a, b], [c]] draws a, b and c.
   */
  fun setPolylines(newRoutePolylines: List<List<PolylineOptions>>) {
    routePolylines.forEach { it.remove() }
    routePolylines.clear()

    mapFragment.whenMapReady { googleMap ->
      newRoutePolylines.flatten().forEach {
        routePolylines.add(googleMap.addPolyline(it))
      }
    }
  }

  /**
   * The adapter handles the row refresh once items are replaced.
   */
  fun setRouteListRows(routeListViewModels: List<RoutesTabRouteViewModel>) {
    routesAdapter.items = routeListViewModels
  }

  /**
   * Expects a BottomSheetBehavior state constant such as STATE_EXPANDED.
   */
  fun setRouteListSheetState(state: Int) {
    sheetBehavior.state = state
  }

  /**
   * Old markers are removed at once; the list is replaced inside the ready callback, and options
   * whose addMarker returns null are dropped.
   */
  fun setStopMarkers(markerOptions: List<StopMarkerOptions>) {
    stopMarkers.forEach { it.remove() }
    stopMarkers.clear()

    mapFragment.whenMapReady { map ->
      stopMarkers = markerOptions
        .map { marker ->
          val stopMarker = map.addMarker(marker.markerOptions)
          // The StopInfo tag lets onMarkerTapped and render identify which stop a marker shows.
          stopMarker?.tag = marker.stop
          return@map stopMarker
        }
        .filterNotNull()
        .toMutableList()
    }
  }

  /**
   * Diffs by title: with markers {A, B} and options [B, C], A is removed, B is animated if its
   * position or rotation changed, and C is added. Options with a null title match nothing and are
   * never added.
   */
  fun setVehicleMarkerOptions(markerOptions: List<MarkerOptions>) {
    mapFragment.whenMapReady { googleMap ->

      val vehiclesToRemove = vehicleMarkers.keys.filterNot { existingVehicle ->
        markerOptions.any { newVehicle ->
          newVehicle.title == existingVehicle
        }
      }

      vehiclesToRemove.forEach { vehicleId ->
        vehicleMarkers.remove(vehicleId)?.remove()
      }

      markerOptions.forEach { newVehicle ->
        val existingMarker = vehicleMarkers[newVehicle.title]

        if (existingMarker == null) {
          newVehicle.title?.let { title ->
            googleMap.addMarker(newVehicle)?.let {
              vehicleMarkers[title] = it
            }
          }
        } else {
          // Animations start only for values that actually changed, so repeating the same options
          // leaves markers still.
          if (existingMarker.position != newVehicle.position) {
            markerAnimator.animatePosition(existingMarker, newVehicle.position)
          }

          if (existingMarker.rotation != newVehicle.rotation) {
            markerAnimator.animateRotation(existingMarker, newVehicle.rotation)
          }
        }
      }
    }
  }

  /**
   * Unlike setStopMarkers, the old voter markers are removed only once the map is ready, and the
   * new ones are added in a second ready callback.
   */
  fun setVoterInfoMarkerOptions(markerOptions: List<VoteMarkerOptions>) {
    mapFragment.whenMapReady { _ ->
      voterInfoMarkers.forEach { it.remove() }
      voterInfoMarkers.clear()

      mapFragment.whenMapReady { map ->
        voterInfoMarkers = markerOptions
          .map { voterMarkerOptions ->
            val voterMarker = map.addMarker(voterMarkerOptions.markerOptions)
            // The VotingLocation tag is what onMarkerTapped forwards to votingLocationTapped.
            voterMarker?.tag = voterMarkerOptions.votingLocation
            return@map voterMarker
          }
          .filterNotNull()
          .toMutableList()
      }
    }
  } // endregion

  /**
   * At slideOffset 0.25 the first value is -0.5 and the second is 0.5; at 0.75 they are 0.5 and 0;
   * at 1.0 they are 1 and 0.
   */
  private fun setErrorAndEmptyAlphas(slideOffset: Float) {
    // The first group fades in over the second half of the slide, the second fades out over the first half
    val errorLayoutAlpha: Float = min(1f, (slideOffset - 0.5f) * 2f)
    val emptyLayoutAlpha: Float = 1 - min(1f, slideOffset * 2f)
    errorPanel.alpha = errorLayoutAlpha
    emptyPanel.alpha = emptyLayoutAlpha
    errorTitle.alpha = errorLayoutAlpha
    hintText.alpha = emptyLayoutAlpha
    secondaryText.alpha = emptyLayoutAlpha
  }

  /**
   * Collapses the sheet only for a user gesture while it is fully expanded; camera moves started
   * by code leave it alone.
   */
  private fun collapseSheetOnDrag(it: Int) {
    if (it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE && sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
      sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
  }

  /**
   * Returning true consumes the tap, so the map skips its default marker handling for stop and
   * voting markers; other markers get the default.
   */
  private fun onMarkerTapped(it: Marker): Boolean {
    when {
      it.tag is StopInfo -> stopTappedSubject.onNext(it.tag!! as StopInfo)
      it.tag is VotingLocation -> votingLocationTappedSubject.onNext(it.tag!! as VotingLocation)
      else -> return false
    }
    return true
  }

  /**
   * Publishes zoom, center and then visible bounds, in that order, from the current camera.
   */
  private fun publishCameraState(it: GoogleMap) {
    mapZoomLevelSubjectSubject.onNext(it.cameraPosition.zoom)
    mapCenterSubjectSubject.onNext(it.cameraPosition.target)
    mapViewBoundsSubjectSubject.onNext(it.projection.visibleRegion.latLngBounds)
  }

  /**
   * Sets the map view's height to the sheet's top edge, so the map fills only the space above the
   * sheet; nothing happens before the fragment has created its view.
   */
  private fun updateMapViewHeight() {
    val mapFragmentView = mapFragment.view
    if (mapFragmentView != null) {
      val params = mapFragmentView.layoutParams
      val sheetLayoutHeight = bottomSheet.top
      params.height = sheetLayoutHeight
      mapFragmentView.requestLayout()
    }
  }

  /**
   * Carries the view and map so that a finished animation can publish the visible bounds on
   * mapBoundsFinishedAnimation.
   */
  class CameraFinishCallback(
    private val routesView: RoutesView,
    private val googleMap: GoogleMap
  ) : GoogleMap.CancelableCallback {
    override fun onFinish() {
      routesView.mapBoundsFinishedAnimationSubject.onNext(googleMap.projection.visibleRegion.latLngBounds)
    }

    override fun onCancel() {}
  }

  /**
   * Each read builds a new observable, and RxBinding's clicks sets the view's click listener when
   * subscribed, so a later subscription replaces an earlier one on the same view.
   */
  val emptyRoutesViewPrimaryAgencyButtonTapped: Observable<Unit>
    get() = emptyRoutesAgencyButton.clicks()
  val onAlertsBannerTapped: Observable<Unit>
    get() = alertsBannerContainer.clicks()
  /**
   * Row tap and long-tap events come straight from the adapter.
   */
  val onRouteRowTapped: Observable<Int>
    get() = routesAdapter.tapEvents
  val onRouteRowSecondaryTapped: Observable<Int>
    get() = routesAdapter.longTapEvents
  val onViewOnDemandServicesTapped: Observable<Unit>
    get() = viewOnDemandButton.clicks()
  val primaryAgencyButtonTapped: Observable<Unit>
    get() = mapFragment.agencyLocationClicks
  /**
   * The header container and the retry button both count as a refresh request.
   */
  val refreshButtonTapped: Observable<Unit>
    get() = Observable.merge(errorContainer.clicks(), retryButton.clicks())
}
