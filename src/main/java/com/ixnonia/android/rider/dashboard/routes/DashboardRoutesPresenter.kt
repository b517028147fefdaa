/*
 * Turns the view model's single stream of RoutesState into separate observables for the dashboard
 * map, the route list, the bottom sheet and the dialogs, and passes the screen's input streams
 * back to the view model through bind. Each output watches only the state fields it depends on,
 * using distinctUntilChanged, so it recomputes only when those fields change. A place result from
 * an Intent is resolved by the mapper. On success the place goes to placeSubject, which drives a
 * camera target and is also one of the bind inputs; on failure a dialog message is emitted
 * instead. The presenter adds itself to the lifecycle when constructed and clears the mapper's
 * icon cache on destroy.
 */
package com.ixnonia.android.rider.dashboard.routes

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.ixnonia.android.rider.api.civics.response.VoterInfoResponse
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.data.GooglePlacePendingLookup
import com.ixnonia.android.rider.data.LatLngAndZoom
import com.ixnonia.android.rider.routedetail.RouteDetailActivity
import com.ixnonia.android.rider.routedetail.RouteDetailLaunchInfo
import com.ixnonia.android.rider.sources.AgencySource2
import com.ixnonia.android.rider.sources.StopSelectionSource
import com.ixnonia.android.rider.util.OkDialogController
import com.ixnonia.android.rider.util.Optional
import com.ixnonia.android.rider.util.mapNonNull
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * One instance per screen scope. Every output below is cold over routesStateSource.state, so each
 * subscriber runs its own map chain over the shared state source.
 */
@ScreenScope
class DashboardRoutesPresenter @Inject constructor(
    private val transformer: RoutesDashboardMapper,
    private val routesStateSource: DashboardRoutesViewModel,
    agencyPreferencesSource: AgencySource2,
    lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    companion object {
        /**
         * Quiet period before markerOptions rebuilds vehicle markers. For example, three
         * selectedRoutes changes 100 ms apart give one rebuild, 400 ms after the last of them.
         */
        private const val DEBOUNCE_MILLIS = 400L
    }

    /*
     * ViewModel OUTPUTS
     */

    private val Observable<RoutesState>.toViewState: Observable<RoutesViewModel>
        get() = map { routesState ->
            RoutesViewModel(
                emptyStateContainerVisibility = transformer.getLocationPromptVisibility(routesState),
                contentContainerVisibility = transformer.getLocationVisibility(routesState),
                stopMarkerBitmapDescriptors = transformer.getStopMarkerBitmapDescriptors(routesState),
                showStopMarkers = transformer.isZoomAboveRouteLabel(routesState),
                showVehicleMarkers = transformer.isZoomAboveStopMarkers(routesState),
                refreshButtonVisibility = transformer.getStopVisibility(routesState),
                refreshButtonLabelResId = transformer.getEmptyStateMessageId(routesState),
                refreshButtonLabelTextColor = transformer.secondaryBrandColor,
                refreshButtonIconVisibility = transformer.getContentVisibility(routesState),
                refreshButtonIconColor = transformer.brandColor,
                refreshButtonProgressBarVisibility = transformer.getEmptyStateVisibility(routesState),
                bottomSheetStopIconVisibility = transformer.getSelectedStopVisibility(routesState),
                bottomSheetTitle = transformer.getRouteSummaryText(routesState),
                bottomSheetEmptyMessage = transformer.getScaleText(routesState),
                errorLayoutVisibility = transformer.getIdleVisibility(routesState),
                errorButtonColor = transformer.defaultRouteColor,
                errorButtonTextColor = transformer.defaultPrimaryColor,
                emptyLayoutVisibility = transformer.getNoRoutesVisibility(routesState),
                successLayoutVisibility = transformer.getRouteListVisibility(routesState),
                showElectionInfoButton = transformer.isNewUsUser(routesState),
                showAgencyButton = transformer.isOutsideAgencyBounds(routesState),
                routesEmptyViewOnDemandLabel = transformer.onDemandDescription,
                routesEmptyViewOnDemandLabelVisibility = transformer.onDemandDescriptionVisibility,
                routesEmptyViewOnDemandButtonText = transformer.onDemandTitle,
                routesEmptyViewOnDemandButtonVisibility = transformer.onDemandTitleVisibility,
                routesEmptyViewPrimaryAgencyButtonVisibility = transformer.currentAgencyVisibility,
                routesEmptyViewPrimaryAgencyButtonText = transformer.currentAgencyText,
                routesEmptyViewSubtitleVisibility = transformer.currentAgencyInverseVisibility,
                alertsBannerVisibility = transformer.getVehicleCountVisibility(routesState),
                alertsBannerText = transformer.getPluralCountText(routesState)
            )
        }

    /**
     * Suppresses consecutive view models that are equal under RoutesViewModel's equality, so the
     * view is not redrawn with identical values.
     */
    val viewState: Observable<RoutesViewModel> = routesStateSource.state.toViewState
        .distinctUntilChanged()

    /**
     * Derived from every state emission, not only the first, so it can emit again whenever
     * getCameraTarget yields a target.
     */
    val initialLatLngZoom: Observable<LatLngAndZoom> =
        routesStateSource.state.mapNonNull(transformer::getCameraTarget)

    /**
     * Public and hot. Subscribers see only places emitted after they subscribe. combineInputs also
     * passes it to bind, so each resolved place reaches both the camera and the view model.
     */
    val placeSubject: PublishSubject<GooglePlace> = PublishSubject.create<GooglePlace>()

    /**
     * Every place uses the same zoom of 14, whatever the place's size.
     */
    val placeLatLngZoom: Observable<LatLngAndZoom> = placeSubject
        .map { place -> LatLngAndZoom(LatLng(place.latitude, place.longitude), zoom = 14f) }

    /**
     * Fed only by handlePlaceResult, when resolving a place fails.
     */
    private val lookupSubject = PublishSubject.create<OkDialogController.OkDialogMessage>()

    val lookupResults: Observable<OkDialogController.OkDialogMessage> = lookupSubject

    /**
     * Fed only by selectVotingLocation, so nothing reaches votingLocationName unless that returned
     * stream is subscribed.
     */
    private val votingNameSubject = PublishSubject.create<String>()

    val votingLocationName: Observable<String> = votingNameSubject

    /** Vehicle markers, rebuilt once the routes have stopped changing for a short while */
    val markerOptions: Observable<List<MarkerOptions>> =
        routesStateSource.state
            .distinctUntilChanged { state -> state.selectedRoutes }
            .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .switchMap(transformer::observeVehicleMarkers)

    /**
     * Rebuilt only when selectedRoutes differs from the previous emission, so zoom, stop or
     * arrival changes alone do not redraw polylines.
     */
    val routePolylines: Observable<List<List<PolylineOptions>>> =
        routesStateSource.state
            .distinctUntilChanged { state -> state.selectedRoutes }
            .mapNonNull(transformer::buildRoutePolylines)

    /**
     * The Pair key makes a change in either selectedRoutes or uiState trigger a rebuild.
     */
    val stopMarkers: Observable<List<StopMarkerOptions>> =
        routesStateSource.state
            .distinctUntilChanged { state -> Pair(state.selectedRoutes, state.uiState) }
            .mapNonNull(transformer::buildStopMarkers)

    /**
     * The list key compares all four fields together, so a change in any one of them rebuilds
     * every row.
     */
    val routeListViewModels: Observable<List<RoutesTabRouteViewModel>> =
        routesStateSource.state
            .distinctUntilChanged { state ->
                listOf(state.uiState, state.selectedRoutes, state.favoritedStops, state.arrivals)
            }
            .mapNonNull(transformer::buildRouteRows)

    /**
     * Recomputed only on uiState changes, because the overlay icon depends on nothing else here.
     */
    val routeListSheetState: Observable<Int> =
        routesStateSource.state
            .distinctUntilChanged { state -> state.uiState }
            .mapNonNull(transformer::getOverlayIconId)

    // Each emission pairs the previous state with the current one
    val stopsVisible: Observable<Boolean> =
        routesStateSource.state
            .buffer(2, 1)
            .map(transformer::hasTwoFullStates)

    /**
     * The key is voterInfo wrapped in Optional. The second distinctUntilChanged drops a marker
     * list equal to the previous one, even when voterInfo itself changed.
     */
    val voterInfoMapMarkers: Observable<List<VoteMarkerOptions>> =
        routesStateSource.state
            .distinctUntilChanged { state -> Optional(state.voterInfo) }
            .mapNonNull(transformer::buildVotingMarkers)
            .distinctUntilChanged()

    /**
     * Empty agency lists are filtered out before the mapper is asked for an agency camera target.
     */
    val agencyPosition: Observable<LatLngAndZoom> =
        agencyPreferencesSource
            .agencies
            .filter { source -> source.isNotEmpty() }
            .mapNonNull(transformer::getAgencyCameraTarget)

    /*
     * ViewModel INPUTS
     */

    fun selectRouteDetail(selectedRouteId: Observable<Int>): Observable<RouteDetailLaunchInfo.Success> =
        selectedRouteId
            .withLatestFrom(
                routesStateSource.state.map { routesState ->
                    routesState
                        .selectedStop
                        ?.let {
                            // Each route id tap is paired with the latest state's selected stop,
                            // or with EMPTY_STOP_ID_AND_NAME when none is selected. withLatestFrom
                            // drops any tap that arrives before the state has emitted once.
                            StopSelectionSource.StopIdAndName(
                                it.id,
                                it.rawId,
                                it.name
                            )
                        }
                        ?: RouteDetailActivity.EMPTY_STOP_ID_AND_NAME
                },
                RouteDetailLaunchInfo::Success
            )

    /**
     * Missing extras become empty strings through orEmpty, so the lookup is always built, even
     * from an Intent without place data.
     */
    fun handlePlaceResult(data: Intent) {
        val lookup = GooglePlacePendingLookup(
            placeId = data.getStringExtra("key_place_id").orEmpty(),
            name = data.getStringExtra("key_place_name").orEmpty()
        )

        // On success the resolved place goes to placeSubject. On error a dialog message built from
        // the same lookup goes to lookupSubject, so the name the user picked can still be shown.
        transformer.resolvePlace(lookup)
            .subscribe { place, error ->
                place?.let(placeSubject::onNext)
                error?.let {
                    transformer.buildPlaceRow(lookup)
                        .let(lookupSubject::onNext)
                }
            }
    }

    /**
     * The name is pushed only while a caller subscribes to the returned stream, and only for rows
     * whose url is not null.
     */
    fun selectVotingLocation(location: Observable<VoterInfoResponse.VotingLocation>): Observable<VotingLocationDialogParams> =
        transformer.buildVotingRows(location)
            .doOnNext { rows -> rows.url?.let(votingNameSubject::onNext) }

    /**
     * The returned Disposable keeps the view model bound to these inputs. The caller owns it and
     * must dispose it to end the binding. placeSubject is appended here, so callers do not pass
     * place selections themselves.
     */
    fun combineInputs(
            mapViewBounds: Observable<LatLngBounds>,
            mapZoomLevel: Observable<Float>,
            refreshButtonTapped: Observable<Unit>,
            routeRowSecondaryTapped: Observable<Int>,
            selectedStop: Observable<SelectedStop>,
            mapBoundsFinishedAnimation: Observable<LatLngBounds>
    ): Disposable =
            routesStateSource.bind(
                    mapViewBounds,
                    mapZoomLevel,
                    refreshButtonTapped,
                    routeRowSecondaryTapped,
                    selectedStop,
                    mapBoundsFinishedAnimation,
                    placeSubject
            )

    /**
     * Releases the mapper's cached icons once the owning lifecycle reaches destroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        transformer.clearIconCache()
    }

    init {
        // Kotlin runs init blocks in declaration order with the property initializers. Placing
        // this last means every stream field is set before the lifecycle can dispatch any callback
        // to this observer.
        lifecycle.addObserver(this)
    }
}
