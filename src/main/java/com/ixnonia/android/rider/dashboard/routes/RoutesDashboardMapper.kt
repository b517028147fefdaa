/*
 * Turns a RoutesState into ready-to-bind values for a routes dashboard: visibility flags, colors,
 * strings, route rows, polylines, stop and voting markers, and camera targets. Most public methods
 * read only the state passed in and can be called in any order. observeVehicleMarkers is
 * different: it polls HermesApi on the injected computation scheduler, at an interval taken from
 * remote config. State shared across calls is limited to four theme colors resolved once at
 * construction and the MarkerIconCache, which the stop-marker methods fill and clearIconCache
 * empties. Arrival data for route rows passes through sortAndGroupArrivals and the two comparators
 * at the bottom.
 */
package com.ixnonia.android.rider.dashboard.routes

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.ixnonia.android.rider.AppConfig
import com.ixnonia.android.rider.AppConstants
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.civics.response.VoterInfoResponse.VotingLocation
import com.ixnonia.android.rider.api.civics.response.VoterInfoResponse.VotingServices
import com.ixnonia.android.rider.api.civics.response.VoterInfoResponse.VotingServices.DROP_OFF
import com.ixnonia.android.rider.api.civics.response.VoterInfoResponse.VotingServices.EARLY_VOTE
import com.ixnonia.android.rider.api.civics.response.VoterInfoResponse.VotingServices.POLLING_LOCATION
import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse.EstimatedArrival
import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse.Type.PREDICTED
import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse.Type.SCHEDULED
import com.ixnonia.android.rider.api.ixnonia.response.RouteComparisonResponse.RouteComparisonRoute
import com.ixnonia.android.rider.api.ixnonia.response.VehicleStatusesResponse
import com.ixnonia.android.rider.data.EstimatedArrivalGroup
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.data.GooglePlacePendingLookup
import com.ixnonia.android.rider.data.LatLngAndZoom
import com.ixnonia.android.rider.sources.AgencySource2.AgencyPreference
import com.ixnonia.android.rider.sources.LocationPermissionSource.LocationState.DENIED
import com.ixnonia.android.rider.sources.LocationPermissionSource.LocationState.GRANTED_COARSE
import com.ixnonia.android.rider.sources.LocationPermissionSource.LocationState.GRANTED_FINE
import com.ixnonia.android.rider.sources.LocationPermissionSource.LocationState.LOCATION_OFF
import com.ixnonia.android.rider.stopmarkers.StopMarker
import com.ixnonia.android.rider.util.ArrivalViewPropertiesFactory
import com.ixnonia.android.rider.util.ArrivalViewPropertiesFactory.ArrivalViewProperties
import com.ixnonia.android.rider.util.DistanceFormatter
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.MarkerIconCache
import com.ixnonia.android.rider.util.OkDialogController.OkDialogMessage
import com.ixnonia.android.rider.util.PlacesRepository
import com.ixnonia.android.rider.util.PolylineDecoder
import com.ixnonia.android.rider.util.RemoteConfigRepository
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.TimeHelper
import com.ixnonia.android.rider.util.VehicleMarkerFactory
import com.ixnonia.android.rider.util.VehicleMarkerFactory.VehicleMarkerDetails
import com.ixnonia.android.rider.util.pollObservable
import com.ixnonia.android.rider.util.toBounds
import com.ixnonia.android.rider.util.toLatLngBounds
import com.ixnonia.android.rider.util.toMaxCount
import di.ScreenScope
import hermes.HermesApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import java.text.DecimalFormat
import java.util.Comparator
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Built by injection. The scheduler named COMPUTATION is used only for vehicle polling, and
 * MarkerIconCache is shared with getStopMarkerBitmapDescriptors and buildStopMarkers.
 */
@ScreenScope
class RoutesDashboardMapper @Inject constructor(
    private val hermesApi: HermesApi,
    private val placesApiUtils: PlacesRepository,
    @Named("COMPUTATION") private val scheduler: Scheduler,
    private val colorUtils: ThemeColors,
    private val vehicleMarkerUtil: VehicleMarkerFactory,
    private val resources: Resources,
    private val polylineDecoder: PolylineDecoder,
    private val stopMarkerIconUtils: MarkerIconCache,
    private val stringFormatUtils: TextFormatter,
    private val drawableUtils: DrawableUtils,
    private val distanceUtil: DistanceFormatter,
    private val timeUtil: TimeHelper,
    private val arrivalRowUtil: ArrivalViewPropertiesFactory,
    private val remoteConfig: RemoteConfigRepository
) {
    /**
     * Drops past arrivals, groups the rest by route, stop and trip, and makes one group per
     * predicted arrival, each carrying the sorted scheduled list. Example with now=120, predicted
     * P1=100 and P2=200, scheduled S=150 and S=90: P1 and S=90 are dropped, leaving a single group
     * (P2, [150]).
     */
    private fun sortAndGroupArrivals(rawArrivals: List<EstimatedArrival>): List<EstimatedArrivalGroup> {
        // Timestamps are compared as whole seconds since the epoch, so the millisecond clock is
        // divided by 1000 with integer division.
        val now = System.currentTimeMillis() / 1000

        // An arrival whose timestamp equals now is kept, and only strictly earlier ones are
        // dropped.
        val estimatedArrivals = rawArrivals
            .filter { it.timestamp >= now }

        // The Triple key means the same trip at two different stops forms two separate groups.
        val groups = estimatedArrivals
            .groupBy { Triple(it.routeId, it.stopId, it.tripId) }
            .map { (_, arrivals) ->
                val predictedArrivals = arrivals.filter { it.type == PREDICTED }
                // The sorted list is shared unchanged by every predicted group built from this
                // key.
                val scheduledArrivals = arrivals.filter { it.type == SCHEDULED }.sortedWith(ArrivalTimeComparator())

                // Three predictions for one key yield three groups, each with the full scheduled
                // list.
                if (predictedArrivals.isNotEmpty()) {
                    predictedArrivals.map {
                        EstimatedArrivalGroup(
                            predictedArrival = it,
                            scheduledArrivals = scheduledArrivals
                        )
                    }
                } else {
                    // With no prediction, the key collapses into a single group that holds only
                    // scheduled arrivals, with predictedArrival null.
                    listOf(
                        EstimatedArrivalGroup(
                            predictedArrival = null,
                            scheduledArrivals = scheduledArrivals
                        )
                    )
                }
            }

        // Flattens the per-key lists and orders every group soonest first across all keys.
        return groups
            .flatten()
            .sortedWith(ArrivalGroupComparator())
    }

    /**
     * Resolved once from the theme, together with its surface color, and used as the two color
     * arguments for every stop marker icon.
     */
    private val selectedColor = colorUtils.resolveColor(theme.R.attr.tlGreyLightest)
    private val onSelectedColor = colorUtils.getSurfaceColor(selectedColor)

    /**
     * These two theme colors are used for rows of routes that are not selected: text color and
     * short-name background.
     */
    private val unselectedPrimaryColor = colorUtils.resolveColor(theme.R.attr.tlGreyDarkest)
    private val unselectedColor = colorUtils.resolveColor(theme.R.attr.tlMap)

    /**
     * Kotlin binds && tighter than ||, so the result is true in three cases. First: the bracketed
     * trio holds and zoom is at least 11. Second: the state is Idle at any zoom. Third: a stop is
     * selected and zoom is at least 11. Example: Success at zoom 12 with the center outside the
     * bounds is visible. Idle at zoom 5 is also visible.
     */
    fun getStopVisibility(state: RoutesState): Int {
        val uiState = state.uiState
        val currentZoom = state.zoom
        val currentCenter = state.center
        val currentBounds = state.bounds
        val lastZoom = state.lastZoom
        val shouldShow = ((uiState is RoutesUiState.Success &&
                currentBounds?.contains(currentCenter) == false) ||
                (uiState is RoutesUiState.Loading &&
                        currentBounds != null &&
                        lastZoom != null) ||
                (lastZoom != null &&
                        lastZoom.toFloat() != currentZoom)
            ) &&
            (currentZoom >= ZOOM_VEHICLE_MARKERS) ||
            uiState is RoutesUiState.Idle ||
            state.selectedStop != null &&
            currentZoom >= ZOOM_VEHICLE_MARKERS
        // Uses GONE rather than INVISIBLE, so the view takes no layout space when hidden.
        return if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Only the Success and Idle states get an icon id, and every other state gets null.
     */
    fun getOverlayIconId(state: RoutesState): Int? {
        val uiState = state.uiState
        return if (uiState is RoutesUiState.Success ||
            uiState is RoutesUiState.Idle
        ) {
            3
        } else {
            null
        }
    }

    /**
     * Returns null unless the state is Success. Otherwise it returns one row per route, in
     * response order.
     */
    fun buildRouteRows(state: RoutesState): List<RoutesTabRouteViewModel>? {
        return (state.uiState as? RoutesUiState.Success)?.let { uiState ->
            uiState.response.routes.map { route ->
                val parsedColor = colorUtils.parseColor(route.color)
                // Selection is an equality check against selectedRoutes, so a route object that
                // compares unequal is shown as unselected.
                val selected = state.selectedRoutes.contains(route)
                // Selected rows take the primary shade of a color group derived from the route
                // color. Unselected rows use the fixed theme grey.
                val textColor =
                    if (selected) colorUtils.buildColorGroup(parsedColor).primary
                    else unselectedPrimaryColor
                val dot: Drawable = drawableUtils
                    .wrapDrawable(
                        if (selected) R.drawable.ic_dot_white
                        else R.drawable.ic_dot_grey
                    )
                    .build()
                val iconTint = if (selected) parsedColor else unselectedColor
                // The favorite icon shows when any favorited stop carries this route id, whichever
                // stop that is.
                val showIcon =
                    state.favoritedStops.find { it.routeId == route.id } != null
                // Arrivals are considered only while a stop is selected. The route's arrivals are
                // grouped and sorted, and only the soonest group feeds the row.
                val arrivalProperties = state.selectedStop
                    ?.let {
                        state.arrivals.filter { arrival ->
                            arrival.routeId == route.id
                        }
                    }
                    ?.let { arrivals ->
                        sortAndGroupArrivals(arrivals)
                    }
                    ?.firstOrNull()
                    ?.let {
                        // A predicted time is preferred and shown in minutes. If the factory
                        // returns null for it, the scheduled time is tried without minutes. With
                        // neither time, an empty ArrivalViewProperties is used.
                        val arrivalPredicted = it.predictedArrival?.timestamp
                        val arrivalScheduled = it.scheduledArrivals.firstOrNull()?.timestamp
                        if (arrivalPredicted != null) {
                            arrivalRowUtil.buildViewProperties(
                                showMinutes = true,
                                arrivalAtSeconds = arrivalPredicted,
                                isArrivalInfoAvailable = true
                            ) ?: if (arrivalScheduled != null) {
                                arrivalRowUtil.buildViewProperties(
                                    showMinutes = false,
                                    arrivalAtSeconds = arrivalScheduled,
                                    isArrivalInfoAvailable = true
                                )
                            } else ArrivalViewProperties()
                        } else if (arrivalScheduled != null) {
                            arrivalRowUtil.buildViewProperties(
                                showMinutes = false,
                                arrivalAtSeconds = arrivalScheduled,
                                isArrivalInfoAvailable = true
                            )
                        } else ArrivalViewProperties()
                    }
                    ?: ArrivalViewProperties()
                // Builds the spoken route name, which ends with an empty segment when the route
                // has no agency.
                val routeName = with(route) { "$shortName, $longName, ${agency?.longName.orEmpty()}" }
                RoutesTabRouteViewModel(
                    routeShortName = route.shortName,
                    routeShortNameTextColor = textColor,
                    routeLongName = route.longName,
                    agencyLongName = route.agency?.longName,
                    visibilityIconDrawable = dot,
                    shortNameBackgroundColor = iconTint,
                    shortNameBorderColor = parsedColor,
                    routeId = route.id,
                    favoriteIconVisibility = if (showIcon) View.VISIBLE else View.GONE,
                    favoriteIconColor = parsedColor,
                    arrivalTimeLabelText = arrivalProperties.labelText,
                    arrivalTimeVisibility = arrivalProperties.visibility,
                    arrivalTimeLabelVisibility = arrivalProperties.labelVisibility,
                    arrivalAnimationVisibility = arrivalProperties.animationVisibility,
                    arrivalAnimationColor = arrivalProperties.animationColor,
                    arrivalTime = arrivalProperties.text,
                    arrivalTimeColor = arrivalProperties.textColor,
                    arrivalTimeContentDescription = arrivalProperties.contentDescription,
                    rowContentDescription = "$routeName, ${arrivalProperties.text}",
                    visibilityToggleContentDescription = "${route.shortName}, ${stringFormatUtils.stringOf(R.string.routes_tab_route_row_derp_content_description_suffix)}"
                )
            }
        }
    }

    /**
     * Returns one inner list per selected route and one PolylineOptions per encoded path. Every
     * path of a route shares that route's color.
     */
    fun buildRoutePolylines(state: RoutesState): List<List<PolylineOptions>> {
        // The width is read from resources as whole pixels on each call, then converted to a float
        // for the Maps API.
        val polylineWidth = resources.getDimensionPixelSize(R.dimen.polyline_width).toFloat()
        return state.selectedRoutes.map { route ->
            val baseColor = colorUtils.parseColor(route.color)
            route.polylines.map { polyline ->
                polylineDecoder.decodePath(polyline).let { points: List<LatLng> ->
                    PolylineOptions()
                        .addAll(points)
                        .geodesic(true)
                        .color(baseColor)
                        .width(polylineWidth)
                }
            }
        }
    }

    val onDemandTitle: String
        get() = stringFormatUtils.getLocalizedString(R.string.routes_tab_on_demand_header, "OnDemand")

    /**
     * Both on-demand visibilities are fixed at GONE, whatever the state.
     */
    val onDemandTitleVisibility: Int
        get() = View.GONE

    val onDemandDescription: String
        get() = stringFormatUtils.getLocalizedString(R.string.routes_tab_on_demand_description, "OnDemand")

    val onDemandDescriptionVisibility: Int
        get() = View.GONE

    val currentAgencyText: String
        get() = stringFormatUtils.getLocalizedString(2131886768, stringFormatUtils.stringOf(2131886141))

    /**
     * Visible only when a default region is configured.
     */
    val currentAgencyVisibility: Int
        get() = if (AppConfig.DEFAULT_REGION != null) View.VISIBLE else View.GONE

    /**
     * The inverse uses INVISIBLE rather than GONE, so the view keeps its layout space when a
     * region is configured.
     */
    val currentAgencyInverseVisibility: Int
        get() = if (AppConfig.DEFAULT_REGION != null) View.INVISIBLE else View.VISIBLE

    /**
     * True only for exactly two states that each have exactly ten selected routes.
     */
    fun hasTwoFullStates(states: List<RoutesState>) =
        states.size == 2 &&
                states.all { it.selectedRoutes.size == 10 }

    /**
     * Returns false when the state is not Success, has no agency bounds or has no map bounds.
     * Otherwise it returns true when the map bounds do not overlap the agency bounds at all.
     */
    fun isOutsideAgencyBounds(state: RoutesState): Boolean {
        val agencyBounds = state.takeIf { it.uiState is RoutesUiState.Success }
            ?.agencyBounds
            ?: return false
        val mapBounds = state.mapBounds?.toBounds() ?: return false
        return mapBounds.doesIntersect(agencyBounds).not()
    }

    /**
     * True only when the address country code is exactly "US" and the computed current value is
     * below the service cutoff constant. A missing address yields false.
     */
    fun isNewUsUser(state: RoutesState): Boolean {
        val nowInMinutes = timeUtil.secondsToMinutes(timeUtil.currentTimeMillis() / 1000f)
        val serviceCutoffInMinutes = AppConstants.SERVICE_CUTOFF_MILLIS

        val notShutdownUntil = nowInMinutes < serviceCutoffInMinutes
        val usUser = state.address?.countryCode == "US"
        return notShutdownUntil && usUser
    }

    /**
     * Label zoom is 13. Markers built by buildStopMarkers are hidden below it.
     */
    fun isZoomAboveRouteLabel(state: RoutesState) =
        state.zoom >= ZOOM_STOP_LABELS

    /**
     * Stop-marker zoom is 9, which is lower than both the vehicle threshold and the label
     * threshold.
     */
    fun isZoomAboveStopMarkers(state: RoutesState) =
        state.zoom >= ZOOM_STOP_MARKERS

    /**
     * selectedStopId is the selected stop id, or null when no stop is selected. Both icons use the same
     * colors and differ only in the selected flag.
     */
    fun getStopMarkerBitmapDescriptors(state: RoutesState) = StopMarkerBitmapDescriptors(
        selectedStopId = state.selectedStop?.id,
        unselectedBitmapDescriptor = stopMarkerIconUtils.getOrCreateDescriptor(
            ordinal = selectedColor,
            count = onSelectedColor,
            selected = false
        ),
        selectedBitmapDescriptor = stopMarkerIconUtils.getOrCreateDescriptor(
            ordinal = selectedColor,
            count = onSelectedColor,
            selected = true
        )
    )

    /**
     * Builds [StopMarkerOptions] for all stops in the currently selected routes.
     * Filters all of the stops in the response by the stops present on the selected routes.
     * Uses [ZOOM_STOP_LABELS] to decide whether the markers are visible.
     */
    fun buildStopMarkers(state: RoutesState): List<StopMarkerOptions> =
        (state.uiState as? RoutesUiState.Success)?.let { uiState ->
            val routeStopIds = state.selectedRoutes.flatMap { it.stopIds.toList() }.toSet()
            // Read once per call, so every marker built in this pass shares one visibility.
            val showLabels = isZoomAboveRouteLabel(state)
            val response = uiState.response
            // Stops keep response order. A stop served by several selected routes appears once,
            // because routeStopIds is a set.
            response.stops.filter {
                routeStopIds.contains(it.id)
            }.map {
                // At most one stop is marked selected, and that stop gets the selected icon
                // variant from the cache.
                val selected = state.selectedStop?.id == it.id
                StopMarker.RouteStopMarker(
                    stopId = it.id,
                    routeId = it.rawStopId,
                    stopName = it.name,
                    position = it.latLng,
                    selected = selected,
                    ordinal = selectedColor,
                    count = onSelectedColor
                ).toMarkerOptions(
                    stopMarkerIconUtils.getOrCreateDescriptor(
                        ordinal = selectedColor,
                        count = onSelectedColor,
                        selected = selected
                    )
                ).apply {
                    // Markers below the label zoom are still built and returned, only marked
                    // invisible.
                    visible(showLabels)
                }.let { options ->
                    StopMarkerOptions(
                        stop = StopInfo(
                            id = it.id,
                            rawId = it.rawStopId,
                            name = it.name,
                            position = it.latLng
                        ),
                        markerOptions = options
                    )
                }
            }
        } ?: emptyList()

    /**
     * VISIBLE only for a Success state with at least one route. Zero routes, or any state that is
     * not Success, gives GONE.
     */
    fun getRouteListVisibility(state: RoutesState): Int =
        ((state.uiState as? RoutesUiState.Success)?.response?.routes?.size ?: 0)
            .takeUnless { it == 0 }
            ?.let { View.VISIBLE }
            ?: View.GONE

    /**
     * Emits marker lists for vehicles on the selected routes. The request is repeated at the
     * remote-config interval for as long as the result is subscribed.
     */
    fun observeVehicleMarkers(state: RoutesState): Observable<List<MarkerOptions>> {
        val selectedRoutes: List<RouteComparisonRoute> = state.selectedRoutes

        // With duplicate route ids, toMap keeps the color of the last occurrence.
        val selectedRouteIdsToColors =
            selectedRoutes.map { it.id to it.color }.toMap()

        // The fallback fill is the ARGB int as lowercase hex, for example opaque white gives
        // "ffffffff". Leading zeros are not padded.
        val vehicleFillColor = Integer.toHexString(
            colorUtils.resolveColor(
                theme.R.attr.tlVehicleMarkerFill
            )
        )

        // With nothing selected, the result is a single empty list and no network call is made.
        return if (selectedRoutes.isNotEmpty()) {
            // Ids are made distinct and sorted, so the same selection always produces the same
            // comma-joined query strings.
            val agencyIds = selectedRoutes.map { it.agencyId }.distinct().sorted()
            val routeIds = selectedRoutes.map { it.id }.distinct().sorted()

            // switchMap disposes the current polling chain whenever a new interval value arrives,
            // then starts one with the new interval. onErrorResumeNext swaps a failed request for
            // an empty source, so the error does not reach the subscriber.
            remoteConfig.observeVehicleStatusInterval().switchMap { intervalInSeconds ->
                hermesApi.getVehiclesForRoutes(
                        agencyIds.joinToString(","),
                        routeIds.joinToString(",")
                    ).onErrorResumeNext(EmptyOnError).pollObservable(
                    0L,
                    intervalInSeconds,
                    TimeUnit.SECONDS,
                    scheduler
                )
                    .distinctUntilChanged()
                    .map(VehicleMarkerMapper(selectedRouteIdsToColors, vehicleFillColor, this))
            }
        } else {
            // Observable.just emits the empty list once and then completes.
            Observable.just(emptyList())
        }
    }

    /**
     * Replaces any error with an Observable that completes without emitting.
     */
    private object EmptyOnError : Function<Throwable, Observable<VehicleStatusesResponse>> {
        override fun apply(error: Throwable) = Observable.empty<VehicleStatusesResponse>()
    }

    /**
     * Holds a reference to the outer mapper to reach its marker factory and string formatter,
     * since the nested class is not inner.
     */
    private class VehicleMarkerMapper(
        private val selectedRouteIdsToColors: Map<Int, String>,
        private val vehicleFillColor: String,
        private val mapper: RoutesDashboardMapper
    ) : Function<VehicleStatusesResponse, List<MarkerOptions>> {
        /**
         * Vehicles whose position array does not hold exactly two values are skipped. Otherwise
         * index 0 is latitude and index 1 is longitude.
         */
        override fun apply(response: VehicleStatusesResponse) = response.vehicles
            .mapNotNull { vehicle ->
                when (vehicle.position.size) {
                    // Vehicles on routes not in the color map get the theme fill color.
                    2 -> with(vehicle) {
                        mapper.vehicleMarkerUtil.createMarkerOptions(
                            VehicleMarkerDetails(
                                position = LatLng(
                                    position[0],
                                    position[1]
                                ),
                                heading = heading.toFloat(),
                                color = selectedRouteIdsToColors[routeId]
                                    ?: vehicleFillColor,
                                title = mapper.stringFormatUtils.getLocalizedString(
                                    R.string.route_info_bottom_sheet_vehicle_name_call_name,
                                    callName
                                ),
                                snippet = if (load != null) {
                                    // Load is a fraction turned into a percentage and capped at
                                    // 100. For example 0.734 gives 73, and 1.2 gives 120, which is
                                    // capped to 100.
                                    mapper.stringFormatUtils.getLocalizedString(
                                        R.string.route_info_bottom_sheet_vehicle_capacity,
                                        min((load!!.toDouble() * 100).roundToInt(), 100)
                                    )
                                } else {
                                    // Used when the vehicle reports no load at all.
                                    mapper.stringFormatUtils.stringOf(R.string.route_info_bottom_sheet_capacity_not_reported)
                                }
                            )
                        )
                    }
                    else -> null
                }
            }
    }

    /**
     * Returns an empty list when there is no voter info. Missing site arrays count as empty.
     */
    fun buildVotingMarkers(state: RoutesState): List<VoteMarkerOptions> {
        val voterInformation = state.voterInfo ?: return emptyList()

        val earlyVoteSites = voterInformation.earlyVoteSites ?: emptyArray()
        val dropOffLocations = voterInformation.dropOffLocations ?: emptyArray()
        val pollingLocations = voterInformation.pollingLocations ?: emptyArray()

        // Only the first state entry supplies the state name and election URL, and these are
        // shared by every marker.
        val stateInformation = voterInformation.state?.firstOrNull()
        val stateName = stateInformation?.name
        val electionUrl = stateInformation?.electionAdministrationBody?.electionInfoUrl

        // Locations are merged by equality. A site listed both as early-vote and as polling
        // location yields one marker listing both services. Sites missing latitude or longitude
        // are dropped.
        return (earlyVoteSites + dropOffLocations + pollingLocations).distinct().mapNotNull { votingLocation ->
            votingLocation.latitude?.let { latitude ->
                votingLocation.longitude?.let { longitude -> LatLng(latitude, longitude) }
            }?.let { locationPosition ->
                locationPosition to
                    mutableListOf<VotingServices>().apply {
                        // Services are always listed in the fixed order early vote, drop off,
                        // polling location, whatever the source order.
                        if (earlyVoteSites.contains(votingLocation)) add(EARLY_VOTE)
                        if (dropOffLocations.contains(votingLocation)) add(DROP_OFF)
                        if (pollingLocations.contains(votingLocation)) add(POLLING_LOCATION)
                    }.let { votingServices ->
                        VotingLocation(
                            votingLocation.address,
                            locationPosition,
                            stateName,
                            electionUrl,
                            votingServices
                        )
                    }
            }?.let { (locationPosition, votingLocation) ->
                drawableUtils
                    .wrapDrawable(R.drawable.ic_voter_marker_pin)
                    .build()
                    .let { drawable: Drawable ->
                        val width = drawable.intrinsicWidth
                        // The bitmap uses the drawable's intrinsic size, so marker size follows
                        // the drawable resource.
                        val height = drawable.intrinsicHeight
                        // Render the pin drawable into a bitmap for the marker icon
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
                            drawable.setBounds(0, 0, width, height)
                            // Bounds must be set before draw, or the drawable paints into an empty
                            // rectangle.
                            drawable.draw(Canvas(bitmap))
                        }
                    }
                    .let { bitmap: Bitmap ->
                        MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            .position(locationPosition)
                            .zIndex(1f)
                            .anchor(0.5f, 1f)
                            .let { options -> VoteMarkerOptions(votingLocation, options) }
                    }
            }
        }
    }

    /**
     * The plural form is chosen from the raw unread count, while the displayed number is the
     * formatted count.
     */
    fun getPluralCountText(state: RoutesState): String {
        val formattedCount = state.unreadAnnouncements.toMaxCount(9999)
        return stringFormatUtils.quantityStringArgs(
            R.plurals.tl_vehicle_count, state.unreadAnnouncements, formattedCount
        )
    }

    /**
     * Shown only while stops are hidden and at least one announcement is unread.
     */
    fun getVehicleCountVisibility(state: RoutesState): Int =
        if (getStopVisibility(state) != View.VISIBLE && state.unreadAnnouncements != 0)
            View.VISIBLE
        else
            View.GONE

    /**
     * Gives half the diagonal of the bounds in miles, rounded to the nearest half mile with a
     * floor of 0.5. Non-Success states give an empty string.
     */
    fun getScaleText(state: RoutesState): String {
        (state.uiState as? RoutesUiState.Success)?.let {
            // Null bounds count as zero miles, which the floor then raises to 0.5.
            val distance = state.bounds?.let { bounds ->
                distanceUtil.milesBetween(
                    bounds.northeast,
                    bounds.southwest
                ) / 2
            } ?: 0.0

            val size = 0.5
            val scaleFactor = 1 / size
            // Math.rint rounds halves to even. For example 1.3 gives 2.6, rounded to 3, then 1.5.
            // And 0.75 gives 1.5, rounded to 2, then 1.0. Also 1.25 gives 2.5, rounded to 2, then
            // 1.0.
            val sizeRounded = max(size, Math.rint(distance * scaleFactor) / scaleFactor)

            // Only exactly 1.0 takes the singular form. "#.#" renders 1.0 as "1" and 1.5 as "1.5".
            return stringFormatUtils.quantityStringArgs(
                R.plurals.map_scale_miles,
                if (sizeRounded == 1.0) 1 else 2,
                DecimalFormat("#.#").format(sizeRounded)
            )
        }

        return ""
    }

    fun getSelectedStopVisibility(state: RoutesState): Int {
        val selectedStop = state.selectedStop
        return if (selectedStop != null)
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * Non-Success states give an empty string.
     */
    fun getRouteSummaryText(state: RoutesState): String {
        (state.uiState as? RoutesUiState.Success)?.let { success ->
            val routes = success.response.routes

            val routeCount = routes.size
            val openRouteCount = state.selectedRoutes.size

            val stopName = state.selectedStop?.name

            // With a stop selected, the text uses the total route count for both the plural choice
            // and the number. Without one, it shows selected count against total count.
            return if (stopName != null) {
                stringFormatUtils.quantityStringArgs(
                    R.plurals.make_a_selection_routes_stop_info,
                    routeCount,
                    routeCount,
                    stopName
                )
            } else {
                stringFormatUtils.getLocalizedString(R.string.make_a_selection_routes_count, openRouteCount, routeCount)
            }
        }

        return ""
    }

    /**
     * An exhaustive when over the four permission states. It is the exact complement of
     * getLocationPromptVisibility.
     */
    fun getLocationVisibility(state: RoutesState): Int =
        when (state.permissionState) {
            GRANTED_FINE -> View.VISIBLE
            GRANTED_COARSE -> View.VISIBLE
            DENIED -> View.GONE
            LOCATION_OFF -> View.GONE
        }

    /**
     * After clearing, the next marker build creates new descriptors.
     */
    fun clearIconCache() {
        stopMarkerIconUtils.clearCache()
    }

    /**
     * Visible only for a Success state whose route list is empty. Loading and Idle hide it.
     */
    fun getNoRoutesVisibility(state: RoutesState): Int =
        if ((state.uiState as? RoutesUiState.Success)?.response?.routes?.isEmpty() == true)
            View.VISIBLE
        else
            View.GONE

    fun getLocationPromptVisibility(state: RoutesState): Int =
        when (state.permissionState) {
            GRANTED_FINE -> View.GONE
            GRANTED_COARSE -> View.GONE
            DENIED -> View.VISIBLE
            LOCATION_OFF -> View.VISIBLE
        }

    @get:ColorInt
    val defaultRouteColor: Int
        get() = colorUtils.defaultColor()

    /**
     * Both color getters recompute on each access, with nothing cached.
     */
    @get:ColorInt
    val defaultPrimaryColor: Int
        get() = colorUtils.buildColorGroup(colorUtils.defaultColor()).primary

    fun getIdleVisibility(state: RoutesState): Int =
        if (state.uiState is RoutesUiState.Idle) View.VISIBLE else View.GONE

    /**
     * Maps each emitted location to dialog parameters. The details text is the address, followed
     * by a blank line if it is non-empty, then the options label, then the service labels. Every
     * label except the last is followed by ", ". Example: [EARLY_VOTE, DROP_OFF] gives "early
     * label, drop label". The link button is GONE when there is no election URL.
     */
    fun buildVotingRows(location: Observable<VotingLocation>) = location.map {
        VotingLocationDialogParams(
            title = it.address?.locationName,
            details = "${
                it.address.toString().takeIf(String::isNotEmpty)?.let { "$it\n\n" }.orEmpty()
            }${
                stringFormatUtils.stringOf(R.string.voting_options_label)
            }${
                it.votingServices.map { votingServices ->
                    when (votingServices) {
                        EARLY_VOTE -> R.string.voting_early_vote_sites_label
                        DROP_OFF -> R.string.voting_drop_off_locations_label
                        POLLING_LOCATION -> R.string.voting_polling_locations_label
                    }.let(stringFormatUtils::stringOf)
                        .let { optionText ->
                            if (optionText.isNotEmpty() && it.votingServices.indexOf(votingServices) < it.votingServices.size - 1)
                                "$optionText, "
                            else optionText
                        }
                }.joinToString(
                    separator = "",
                    prefix = ""
                ) { it }
            }",
            url = it.electionInfoUrl,
            buttonText = stringFormatUtils.getLocalizedString(
                R.string.voting_locations_dialog_link_text,
                it.stateName
            ),
            if (it.electionInfoUrl == null) View.GONE else View.VISIBLE
        )
    }

    /**
     * Returns null without a known user location. Otherwise it centers on the user at zoom 14.
     */
    fun getCameraTarget(state: RoutesState) =
        state.userLocation?.let { userLocation ->
            LatLngAndZoom(
                latLng = userLocation,
                zoom = 14f
            )
        }

    /**
     * Resolves the full place by id through PlacesRepository as a Single.
     */
    fun resolvePlace(place: GooglePlacePendingLookup): Single<GooglePlace> =
        placesApiUtils.getPlace(place.placeId)

    /**
     * Builds an OK dialog whose first text names the place that was being looked up.
     */
    fun buildPlaceRow(place: GooglePlacePendingLookup): OkDialogMessage =
        OkDialogMessage(
            stringFormatUtils.getLocalizedString(
                R.string.google_api_error_message,
                place.name
            ),
            stringFormatUtils.stringOf(R.string.common_google_play_services_unsupported_text)
        )

    /**
     * Centers on the first agency whose name equals the default region, at zoom 14. It returns
     * null when no agency matches or the match has no bounds.
     */
    fun getAgencyCameraTarget(agencies: List<AgencyPreference>) =
        agencies
            .firstOrNull { it.agencyRef.name == AppConfig.DEFAULT_REGION }
            ?.agencyRef
            ?.bounds
            ?.toLatLngBounds()
            ?.center
            ?.let {
                LatLngAndZoom(
                    latLng = it,
                    zoom = 14f
                )
            }

    @get:ColorInt
    val brandColor: Int
        get() = colorUtils.getDefaultGroup().primary

    /**
     * Loading hides the main content and shows the empty-state view with its own message id. Every
     * other state does the reverse.
     */
    fun getContentVisibility(state: RoutesState): Int =
        if (state.uiState is RoutesUiState.Loading) View.GONE else View.VISIBLE

    @StringRes
    fun getEmptyStateMessageId(state: RoutesState): Int =
        if (state.uiState is RoutesUiState.Loading)
            R.string.routes_tab_related_location_no_routes
        else
            R.string.routes_tab_my_location_no_routes

    @get:ColorInt
    val secondaryBrandColor: Int
        get() = colorUtils.getDefaultGroup().primary

    fun getEmptyStateVisibility(state: RoutesState): Int =
        if (state.uiState is RoutesUiState.Loading) View.VISIBLE else View.GONE

    /**
     * Orders arrivals ascending by timestamp. This is what makes firstOrNull in the group
     * comparator the soonest scheduled arrival.
     */
    private class ArrivalTimeComparator : Comparator<EstimatedArrival> {
        override fun compare(o1: EstimatedArrival, o2: EstimatedArrival) =
            compareValues(o1.timestamp, o2.timestamp)
    }

    /**
     * Order arrival groups by predicted arrival if available, and by first scheduledArrivals otherwise.
     * Note: scheduledArrivals are sorted in ascending order, so the first one is always the soonest scheduled arrival
     */
    private class ArrivalGroupComparator : Comparator<EstimatedArrivalGroup> {
        override fun compare(o1: EstimatedArrivalGroup, o2: EstimatedArrivalGroup): Int {
            // Throws when a group has neither a predicted nor a scheduled arrival. Both are null
            // only when the key's surviving arrivals are of neither type.
            fun getFirstArrivalTime(arrivalGroup: EstimatedArrivalGroup): Long {
                val arrival = arrivalGroup.predictedArrival
                    ?: arrivalGroup.scheduledArrivals.firstOrNull()
                    ?: throw IllegalStateException("An arrivalGroup should contain at least one arrival of some type. This suggests an error with the mapping in sortAndGroupArrivals")
                return arrival.timestamp
            }

            // Kotlin's sortedWith is stable, so groups with equal times keep their flattened
            // order.
            return compareValues(getFirstArrivalTime(o1), getFirstArrivalTime(o2))
        }
    }

    /**
     * The zoom thresholds rise in the order stop markers (9), vehicle-gated stop visibility (11)
     * and stop labels (13).
     */
    companion object {
        private const val ZOOM_STOP_LABELS = 13f
        private const val ZOOM_STOP_MARKERS = 9f
        private const val ZOOM_VEHICLE_MARKERS = 11f
    }
}
