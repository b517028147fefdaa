/*
 * Presents on-demand service cards in a horizontally paged list over a map that does not respond
 * to gestures, and renders a stream of view models into those views. Construction inflates the
 * layout, looks up every child view and tints text in a readable color. It also takes the map once
 * the fragment reports it ready and pads the map so content stays clear of the bottom sheet. bind
 * splits one shared view-model stream into many per-field subscriptions, each applying its value
 * on the main thread, and returns a single disposable that ends them all. Region overlays and
 * markers are kept in fields so each update removes the previous shapes before adding new ones;
 * public observables report page changes, map taps and button clicks.
 */
package com.ixnonia.android.rider.dashboard.ondemand

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandServiceState.OnDemandService2
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandServiceState.OnDemandServiceIdle
import com.ixnonia.android.rider.extensions.onPageChanged
import com.ixnonia.android.rider.rideconfig.MapBounds
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.isNonZeroBounds
import com.ixnonia.android.rider.util.mapNonNull
import com.ixnonia.android.rider.views.map.TappableMapFragment

import di.ScreenScope

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.SingleSubject

import javax.inject.Inject

import kotlin.math.max

import regions.RegionOverlay

import com.jakewharton.rxbinding4.view.clicks

@ScreenScope
class OnDemandView @Inject constructor(
        activity: PresenterActivity,
        private val adapter: OnDemandCardAdapter,
        private val colorUtils: ThemeColors
) : FrameLayout(activity) {

    /**
     * Fill color for dimming regions, resolved once from the theme attribute at construction.
     */
    private val dimColor: Int
    /**
     * Stroke widths for the two outlines drawn over the same stroke region: the primary width is
     * used for the color-group outline and the secondary width for the raw region color.
     */
    private val primaryStrokeWidth: Int
    private val secondaryStrokeWidth: Int
    private val paddingVertical: Int
    private val paddingHorizontal: Int


    /**
     * Stays null until the fragment's ready callback runs; until then the overlay and marker
     * setters do nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Overlays currently on the map; replaced as a whole list and never edited in place.
     */
    private var overlays: List<RegionOverlay> = emptyList()
    private var markers: List<Marker> = emptyList()

    /**
     * A SingleSubject delivers only its first success, so later onSuccess calls have no effect and
     * late subscribers still receive true.
     */
    private val mapReadySubject: SingleSubject<Boolean> = SingleSubject.create()
    val mapReady: Single<Boolean> = mapReadySubject

    private val topView: View
    private val loadingView: View
    private val titleView: TextView
    private val subtitleView: TextView
    private val iconView: ImageView
    private val progressBar: ProgressBar
    private val messageView: TextView
    private val alertsLayout: LinearLayout
    private val bannerText: TextView

    private val widgetView: View
    private val mapFragment: TappableMapFragment

    private val cardList: RecyclerView
    private val bottomSheet: View
    private val nextPageLabel: TextView
    private val previousPageButton: View
    private val nextPageButton: View
    private val previousArrow: ImageView
    private val nextArrow: ImageView
    private val errorContainer: View
    private val errorText: TextView

    init {
        dimColor = colorUtils.resolveColor(R.attr.dimColor)
        primaryStrokeWidth = resources.getDimensionPixelSize(R.dimen.home_on_demand_region_stroke_primary_width)
        secondaryStrokeWidth = resources.getDimensionPixelSize(R.dimen.home_on_demand_region_stroke_secondary_width)
        paddingVertical = resources.getDimensionPixelSize(R.dimen.map_padding_vertical)
        paddingHorizontal = resources.getDimensionPixelSize(R.dimen.map_padding_horizontal)


        // Wire up root view.
        inflate(activity, R.layout.view_on_demand, this)

        // Wire up top level views.
        topView = findViewById(R.id.contentContainer)
        loadingView = findViewById(R.id.loadingContainer)
        titleView = findViewById(R.id.on_demand_title)
        subtitleView = findViewById(R.id.on_demand_subtitle)
        iconView = findViewById(R.id.on_demand_icon)
        progressBar = findViewById(R.id.progressBar)
        messageView = findViewById(R.id.view_on_demand_message)
        alertsLayout = findViewById(R.id.alerts_layout)
        bannerText = findViewById(R.id.route_banner_text)

        // One color is shared by the title, the subtitle, the spinner tint and the message, so
        // they all match.
        val color = colorUtils.pickReadableColor()
        titleView.setTextColor(color)
        subtitleView.setTextColor(color)
        progressBar.indeterminateTintList = ColorStateList.valueOf(color)
        messageView.setTextColor(color)

        widgetView = findViewById(R.id.loading_view)
        // The map fragment lives in the activity's fragment manager, not inside this view, so the
        // activity layout must already hold a TappableMapFragment with this id or the cast throws.
        mapFragment = activity.supportFragmentManager.findFragmentById(R.id.widget_on_demand_map) as TappableMapFragment
        mapFragment.setSelectableBackground(true)
        mapFragment.whenMapReady { map ->
            googleMap = map
            // Gestures are off so the map acts as a static preview; taps still reach callers
            // through mapTouchEvents.
            map.uiSettings.setAllGesturesEnabled(false)
            mapReadySubject.onSuccess(true)
        }

        cardList = findViewById(R.id.cardList)
        cardList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        cardList.adapter = adapter

        // The snap helper settles the horizontal list on a single card after each fling, giving it
        // pager-like behavior.
        PagerSnapHelper().attachToRecyclerView(cardList)

        bottomSheet = findViewById(R.id.bottomSheet)
        nextPageLabel = findViewById(R.id.nextPageLabel)
        previousPageButton = findViewById(R.id.previousPageButton)
        nextPageButton = findViewById(R.id.nextPageButton)
        previousArrow = findViewById(R.id.previousArrow)
        nextArrow = findViewById(R.id.nextArrow)

        errorContainer = findViewById(R.id.errorContainer)
        errorText = findViewById(R.id.errorText)

        // Bottom padding is the part of this view that lies below the sheet's top. Before the
        // first layout those coordinates are not valid yet, so the code waits for a layout pass
        // and the listener removes itself, so only one pass counts.
        if (!bottomSheet.isLaidOut || bottomSheet.isLayoutRequested) {
            bottomSheet.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    // For example, a view bottom of 1200 and a sheet top of 900 give a padding of
                    // 300; max clamps to 0 when the sheet starts below the view's bottom.
                    val bottomPadding = max(0, this@OnDemandView.bottom - bottomSheet.top)
                    mapFragment.setMapPadding(paddingHorizontal, paddingVertical, paddingHorizontal, bottomPadding)
                }
            })
        } else {
            val bottomPadding = max(0, this@OnDemandView.bottom - bottomSheet.top)
            mapFragment.setMapPadding(paddingHorizontal, paddingVertical, paddingHorizontal, bottomPadding)
        }
    }

    /**
     * The complete replacement list is built before anything is removed, then the old overlays are
     * removed and the new ones added. If the map is not ready yet, nothing happens and any
     * existing overlays stay.
     */
    private fun setOnDemandServiceOverlays(onDemandService: OnDemandService2) {
        val map = googleMap
        if (map != null) {
            val regionBoundsAndColor = onDemandService.regionBoundsAndColor
            val dimmingRegions = regionBoundsAndColor.regionsAndBounds.dimmingRegions
            val strokeRegion = regionBoundsAndColor.regionsAndBounds.strokeRegion

            val overlays: MutableList<RegionOverlay> = ArrayList()

            for (dimmingRegion in dimmingRegions) {
                // Dimming regions get only a fill in dimColor; no stroke style is set on them.
                overlays.add(RegionOverlay(map, dimmingRegion, null).apply {
                    region.fillStyle.setColor(dimColor)
                    region.fillStyle.update()
                })
            }

            // The stroke region is optional; when it is present, two overlays share it, first the
            // color group's primary color at the primary width, then the region color itself at
            // the secondary width.
            strokeRegion?.let {
                val regionColor = regionBoundsAndColor.regionColor

                overlays.add(RegionOverlay(map, it, null).apply {
                    region.strokeStyle.setColor(colorUtils.buildColorGroup(regionColor).primary)
                    region.strokeStyle.setWidth(primaryStrokeWidth)
                })
                overlays.add(RegionOverlay(map, it, null).apply {
                    region.strokeStyle.setColor(regionColor)
                    region.strokeStyle.setWidth(secondaryStrokeWidth)
                })
            }

            // The field is named explicitly because the local list shadows it; this loop removes
            // the shapes currently on the map.
            for (overlay in this.overlays) {
                overlay.remove()
            }

            for (overlay in overlays) {
                overlay.add()
            }

            this.overlays = overlays
        }
    }

    /**
     * Removes every tracked overlay, stroke outlines included, not only the dimming ones. No map
     * check is needed because the list stays empty until a map has been used.
     */
    private fun clearDimmingOverlays() {
        for (overlay in overlays) {
            overlay.remove()
        }
        overlays = emptyList()
    }

    /**
     * share() multicasts the stream so the upstream is subscribed once for all the per-field
     * subscriptions below. Every subscription goes into the returned CompositeDisposable, so the
     * caller must dispose it to detach this view.
     */
    fun bind(viewModel: Observable<OnDemandViewModel>): Disposable {

        val viewModel = viewModel.share()
        val disposable = CompositeDisposable()

        // distinctUntilChanged depends on list equality, so an equal card list does not reassign
        // the adapter's items.
        viewModel.map { it.cards }
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe { adapter.items = it }
                .addTo(disposable)


        viewModel.map { it.pageIndicatorText }
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe { nextPageLabel.text = it }
                .addTo(disposable)


        viewModel.map { it.emptyStateDetailText }
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe { subtitleView.text = it }
                .addTo(disposable)


        viewModel.map { it.previousPageButtonEnabled }
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe {
                    previousPageButton.isEnabled = it
                    previousArrow.isEnabled = it
                }
                .addTo(disposable)


        viewModel.map { it.nextPageButtonEnabled }
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe {
                    nextPageButton.isEnabled = it
                    nextArrow.isEnabled = it
                }
                .addTo(disposable)


        // ScrollDestination is a data class, so repeating the same position and scroll type does
        // not scroll again; the type picks a jump or an animated scroll.
        viewModel.map { it.scrollDestination }
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe {
                    when (it.scrollType) {
                        ScrollDestination.ScrollType.INSTANT -> cardList.scrollToPosition(it.targetPosition)
                        ScrollDestination.ScrollType.SMOOTH -> cardList.smoothScrollToPosition(it.targetPosition)
                    }
                }
                .addTo(disposable)

        // Null bounds are dropped, so the map keeps its last camera position instead of being
        // reset.
        val mapBounds: Observable<MapBounds> = viewModel
                .mapNonNull { it.mapBounds }
                .distinctUntilChanged()

        // Bounds are only applied once the map has reported that it is ready.
        val mapReadyAndBounds: Observable<MapBounds> = Observable
                .combineLatest(mapBounds, mapFragment.mapReadyEvents, BiFunction { bounds: MapBounds, _ -> bounds })

        mapReadyAndBounds
                .observeOn(mainThread())
                .subscribe { setMapBounds(it) }
                .addTo(disposable)

        viewModel
                .map { it.errorMessageVisibility }
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe { setErrorMessageVisibility(it) }
                .addTo(disposable)

        viewModel
                .mapNonNull { it.mapOverlays }
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe { setMapOverlays(it) }
                .addTo(disposable)

        // There is no distinctUntilChanged here, so every view-model emission removes all markers
        // and adds them again.
        viewModel
                .map { it.markerOptions }
                .observeOn(mainThread())
                .subscribe { setMarkerOptions(it) }
                .addTo(disposable)

        // emptyStateContainerVisibility drives the view found as loadingContainer, while
        // loadingContainerVisibility below drives the loading_view widget.
        viewModel
                .map { it.emptyStateContainerVisibility }
                .observeOn(mainThread())
                .subscribe { loadingView.visibility = it }
                .addTo(disposable)

        viewModel
                .map { it.contentContainerVisibility }
                .observeOn(mainThread())
                .subscribe { topView.visibility = it }
                .addTo(disposable)

        viewModel
                .map { it.loadingContainerVisibility }
                .observeOn(mainThread())
                .subscribe { widgetView.visibility = it }
                .addTo(disposable)

        viewModel
                .map { it.loadingContainerBackgroundColor }
                .observeOn(mainThread())
                .subscribe { widgetView.setBackgroundColor(it) }
                .addTo(disposable)

        // Null drawables are skipped, so the icon keeps its previous image.
        viewModel
                .mapNonNull { it.loadingImageDrawable }
                .observeOn(mainThread())
                .subscribe { iconView.setImageDrawable(it) }
                .addTo(disposable)

        viewModel.map { it.alertsBannerVisibility }
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe { alertsLayout.visibility = it }
                .addTo(disposable)

        viewModel.map { it.alertsBannerText }
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe { bannerText.text = it }
                .addTo(disposable)


        return disposable
    }

    /**
     * Public entry that removes every overlay as well as every marker, leaving the map empty.
     */
    fun clearMarkers() {
        clearDimmingOverlays()
        for (marker in markers) {
            marker.remove()
        }
        markers = emptyList()
    }

    private fun setErrorMessageVisibility(visibility: Int) {
        errorContainer.visibility = visibility
        errorText.visibility = visibility
    }

    /**
     * The update runs inside whenMapReady, so it waits for the map. Bounds that fail
     * isNonZeroBounds are ignored.
     */
    private fun setMapBounds(mapBounds: MapBounds) {

        mapFragment.whenMapReady { map: GoogleMap ->
            val latLngBounds = mapBounds.bounds
            if (!latLngBounds.isNonZeroBounds()) {
                return@whenMapReady
            }

            // The usable area is the fragment view's size minus the requested padding; for
            // example, 1080x600 with 80 and 40 of padding gives 1000x560.
            var width = mapFragment.view?.width ?: 0
            width -= mapBounds.paddingHorizontalPx

            var height = mapFragment.view?.height ?: 0
            height -= mapBounds.paddingVerticalPx


            // When the usable area is positive in both directions, the sized variant is used with
            // zero extra padding. Otherwise the fallback lets the map take its own dimensions,
            // which needs the map to have been laid out.
            val bounds = when {

                (width > 0 && height > 0) -> CameraUpdateFactory.newLatLngBounds(
                        latLngBounds, width, height, 0)
                else -> CameraUpdateFactory.newLatLngBounds(latLngBounds, 0)
            }

            map.animateCamera(bounds)

        }

    }

    private fun setMapOverlays(state: OnDemandServiceState) {
        when (state) {
            is OnDemandService2 -> setOnDemandServiceOverlays(state)
            is OnDemandServiceIdle -> clearDimmingOverlays()
        }
    }

    /**
     * Does nothing until the map is ready. Old markers are always removed first, and any options
     * for which addMarker returns null are left out of the tracked list.
     */
    private fun setMarkerOptions(markerOptionsList: List<MarkerOptions>) {

        googleMap?.let {
            // remove old markers
            markers.forEach { marker: Marker -> marker.remove() }
            val newMarkers: MutableList<Marker> = ArrayList()

            // add new markers
            markerOptionsList.forEach { markerOptions: MarkerOptions ->
                val marker = it.addMarker(markerOptions)
                marker?.let { newMarkers.add(it) }
            }

            markers = newMarkers
        }

    }


    /**
     * Each access builds a new observable from the card list.
     */
    val cardListPageChanged: Observable<Int>
        get() = cardList.onPageChanged()

    /**
     * Each touch event is mapped to Unit, so only the fact of a tap is passed on.
     */
    val mapTapped: Observable<Unit>
        get() = mapFragment.mapTouchEvents.map {  }

    val nextPageButtonTapped: Observable<Unit>
        get() = nextPageButton.clicks()

    val onAlertsBannerTapped: Observable<Unit>
        get() = alertsLayout.clicks()

    val previousPageButtonTapped: Observable<Unit>
        get() = previousPageButton.clicks()

    /**
     * A target adapter position paired with how to reach it; equality over both fields drives the
     * de-duplication in bind.
     */
    data class ScrollDestination(val targetPosition: Int, val scrollType: ScrollType) {
        enum class ScrollType {
            INSTANT, SMOOTH
        }
    }
}
