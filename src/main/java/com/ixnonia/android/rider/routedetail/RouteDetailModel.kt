/*
 * Turns the route detail screen's shared state stream into separate observables for the toolbar,
 * map camera, stop and vehicle markers, polylines, stop list and display mode text. Each
 * observable maps `routeDetailStateSource.state` through `RouteDetailViewStateMapper`. Most use
 * `distinctUntilChanged`, `filter` or `take` so that the map and list redraw only when the
 * relevant part of the state changes. User actions flow back the other way. `bindMapEvents` passes
 * camera bearing and toggle taps into the state source. The select methods push stop or route
 * choices into their sources, and `loadingSubject` is shared with the state source.
 */
package com.ixnonia.android.rider.routedetail

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.data.LatLngAndZoom
import com.ixnonia.android.rider.data.UrlAndColor
import com.ixnonia.android.rider.sources.FarePaymentRouteSource.RouteState
import com.ixnonia.android.rider.sources.SelectedRouteIdSource
import com.ixnonia.android.rider.sources.StopSelectionSource
import com.ixnonia.android.rider.sources.StopSelectionSource.StopIdAndName
import com.ixnonia.android.rider.sources.VehicleStatusRepository
import com.ixnonia.android.rider.stopmarkers.StopMarker
import com.ixnonia.android.rider.util.Optional
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.mapNonNull
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject
import di.ScreenScope

@ScreenScope
class RouteDetailModel @Inject constructor(
    private val transformer: RouteDetailViewStateMapper,
    private val routeDetailStateSource: RouteDetailViewModel2,
    private val selectedStopIdAndNameSource: StopSelectionSource,
    private val selectedRouteIdSource: SelectedRouteIdSource,
    private val colorUtils: ThemeColors,
    vehicleStatusSource: VehicleStatusRepository
) : BaseModel() {

    /**
     * Two ways to place the camera the first time: centred and zoomed on one stop, or fitted to
     * the bounds of the whole route.
     */
    sealed class InitialMapPosition {
        data class ZoomToStop(val latLngAndZoom: LatLngAndZoom) : InitialMapPosition()
        data class RouteBounds(val latLngBounds: LatLngBounds) : InitialMapPosition()
    }

    /**
     * A `ReplaySubject` replays every past value to each new subscriber, so the state source sees
     * earlier loading flags too. `selectClosestStop` pushes true and `selectStop` pushes false.
     */
    val loadingSubject: ReplaySubject<Boolean> = ReplaySubject.create()

    val routeDetailState: Observable<RouteDetailViewModel> = routeDetailStateSource.state.map {
        buildViewState(it)
    }

    val routeUrlAndColor: Observable<UrlAndColor> = routeDetailStateSource.state.mapNonNull {
        buildRouteUrlAndColor(it)
    }

    // The selected stop is wrapped so that clearing the selection also counts as a change
    val selectedLatLngZoom: Observable<LatLngAndZoom> = routeDetailStateSource.state
        .filter { it.routeState is RouteState.SuccessRouteState }
        .distinctUntilChanged { Optional(it.selectedStop) }
        .mapNonNull(transformer::getSelectedStopLocation)

    /**
     * `take(1)` keeps only the first non-null camera update, so later state changes never move the
     * camera through this stream.
     */
    val initialMapPosition: Observable<InitialMapPosition> =
        routeDetailStateSource.state.mapNonNull(transformer::getCameraUpdate).take(1)

    /**
     * Markers wait until a map position exists and are rebuilt only when routeState changes, not
     * on every state emission.
     */
    val stopMarkerItems: Observable<List<StopMarker.RouteStopMarker>> =
        routeDetailStateSource.state
            .filter { it.currentLocation != null }
            .distinctUntilChanged { it.routeState }
            .mapNonNull(transformer::buildStopMarkers)

    /**
     * Polylines are rebuilt only when routeState changes.
     */
    val polylines: Observable<List<PolylineOptions>> =
        routeDetailStateSource.state
            .distinctUntilChanged { it.routeState }
            .mapNonNull(transformer::buildPolylines)

    /**
     * Comes from the vehicle status repository rather than the route state, so vehicle markers
     * update on their own schedule.
     */
    val vehicleMarkers: Observable<List<MarkerOptions>> =
        vehicleStatusSource.vehicleStatuses.mapNonNull(transformer::buildVehicleMarkers)

    val routeDetailStopRows: Observable<List<RouteDetailListViewModel>> =
        routeDetailStateSource.state.mapNonNull(transformer::buildArrivalItems)

    /**
     * `withLatestFrom` drops state emissions until `routeDetailStopRows` has emitted at least
     * once. `indexOfFirst` gives -1 when no row matches, and `coerceAtLeast` turns that into 0.
     * For example, with rows A, B and C, selecting B gives 1, while an unmatched stop gives -1,
     * which becomes 0.
     */
    val selectedStopIndex: Observable<Int> = routeDetailStateSource.state
        .distinctUntilChanged { Optional(it.selectedStop) }
        .withLatestFrom(routeDetailStopRows, { state, rows -> state to rows })
        .map { (state, rows) ->
            return@map rows.indexOfFirst { it.stopId == state.selectedStop?.id }
                .coerceAtLeast(0)
        }

    /**
     * skip(1) drops the first displayMode, so a name is emitted only when that state changes
     * after the screen opens.
     */
    val stopNames: Observable<String> = routeDetailStateSource.state
        .distinctUntilChanged {
            it.displayMode
        }
        .skip(1)
        .map {
            return@map transformer.getDisplayModeToggleText(it)
        }

    /**
     * Rebuilds the whole toolbar, list and visibility model from the mapper on every state
     * emission. Each field is one mapper call on the same state.
     */
    private fun buildViewState(state: RouteDetailState): RouteDetailViewModel {
        return RouteDetailViewModel(
            toolbarTitle = transformer.getRouteTitle(state),
            toolbarSubtitle = transformer.getAgencyName(state),
            toolbarBackgroundColor = transformer.getRouteColor(state),
            toolbarTitleColor = transformer.getPrimaryColor(state),
            toolbarSubtitleColor = transformer.getSecondaryColor(state),
            routeDescription = transformer.getDescription2(state),
            descriptionVisibility = transformer.getDescriptionVisibility(state),
            descriptionTextColor = transformer.getHeaderPrimaryColor(state),
            navigationIconDrawable = transformer.getRouteIcon(state),
            bottomSheetIsHalfExpanded = transformer.shouldShowNoResults(state),
            errorLabelVisibility = transformer.getEmptyVisibility(state),
            mapType = transformer.getDetailVisibilityFlag(state),
            listContainerVisibility = transformer.getListVisibility(state),
            bottomSheetVisibility = transformer.getMapVisibility(state),
            toggleDisplayModeVisibility = transformer.getRouteContentVisibility(state),
            toggleDisplayModeDrawable = transformer.getDisplayModeIcon(state),
            toggleDisplayModeContentDescription = transformer.getDisplayModeToggleLabel(state),
            urlButtonVisibility = transformer.getUrlVisibility(state),
        )
    }

    /**
     * Returns null when the mapper finds no URL, so `mapNonNull` emits nothing. The colour is
     * resolved from the theme attribute on each call.
     */
    private fun buildRouteUrlAndColor(state: RouteDetailState): UrlAndColor? =
        transformer.getUrl(state)?.let {
            UrlAndColor(
                it,
                colorUtils.resolveColor(R.attr.textColorMediumEmphasis)
            )
        }

    /**
     * The returned `Disposable` comes from `bindState`, and the caller must dispose it to stop
     * feeding bearing and toggle events into the state.
     */
    fun bindMapEvents(
        onMapCameraBearingChanged: Observable<Float>,
        onToggleDisplayModeTapped: Observable<Unit>
    ): Disposable {
        return routeDetailStateSource.bindState(
            onMapCameraBearingChanged = onMapCameraBearingChanged,
            onToggleDisplayModeTapped = onToggleDisplayModeTapped,
            loadingSubject
        )
    }

    /**
     * Loading is set to false before the stop is selected, so a pending closest-stop lookup shows
     * as finished.
     */
    fun selectStop(stopIdAndName: StopIdAndName) {
        loadingSubject.onNext(false)
        selectedStopIdAndNameSource.selectStop(stopIdAndName = stopIdAndName)
    }

    /**
     * Only forwards the id; any state change reaches this model later through
     * `routeDetailStateSource.state`.
     */
    fun selectRoute(routeId: Int) {
        selectedRouteIdSource.emitRouteId(routeId = routeId)
    }

    /**
     * Sets loading to true, then waits for the first non-null list of nearby stops and selects the
     * one flagged `isClosest`. If no stop carries the flag, no selection is made.
     */
    fun selectClosestStop() {
        loadingSubject.onNext(true)
        routeDetailStateSource.state.mapNonNull(transformer::getNearbyStops).take(1).subscribe { routeStops ->
            routeStops.find { it.isClosest }?.also { closestRouteStop ->
                selectedStopIdAndNameSource.selectStop(closestRouteStop.run {
                    StopIdAndName(
                        id = id,
                        rawStopId = rawStopId,
                        name = name
                    )
                })
            }
        }
    }
}
