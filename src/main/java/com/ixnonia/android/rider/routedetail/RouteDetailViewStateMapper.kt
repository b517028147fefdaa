/*
 * Turns a RouteDetailState into the values a route detail screen binds: titles, colours,
 * visibility flags, the map camera position, polylines, stop markers and one list row per stop.
 * Nearly every method first checks whether routeState is a SuccessRouteState, and otherwise falls
 * back to an empty string, null, an empty list, View.GONE or a fixed colour resource. Several
 * methods build on others: the icons are tinted with getPrimaryColor, getCameraUpdate uses
 * getSelectedStopLocation, buildStopMarkers uses getNearbyStops, and buildArrivalItems uses
 * buildServiceAlertSummary. The mapper holds no mutable state beyond its injected helpers, so its
 * methods can be called in any order on the same state.
 */
package com.ixnonia.android.rider.routedetail

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse
import com.ixnonia.android.rider.data.LatLngAndZoom
import com.ixnonia.android.rider.data.NearbyStop
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.data.VehicleStatus
import com.ixnonia.android.rider.sources.FarePaymentRouteSource.RouteState.SuccessRouteState
import com.ixnonia.android.rider.sources.FarePaymentRouteSource.RouteState.UnavailableRouteState
import com.ixnonia.android.rider.stopinfo.NearbyStopMapper
import com.ixnonia.android.rider.stopmarkers.StopMarker
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.PolylineDecoder
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.VehicleMarkerFactory
import di.ScreenScope
import java.util.Date
import javax.inject.Inject

/**
 * Parsing, formatting, decoding and drawable work go to the injected helpers; the mapper only
 * decides which helper to call for a given state and with which inputs.
 */
@ScreenScope
class RouteDetailViewStateMapper @Inject constructor(
    private val nearbyStopConverter: NearbyStopMapper,
    private val vehicleMarkerUtil: VehicleMarkerFactory,
    private val colorUtils: ThemeColors,
    private val drawableUtils: DrawableUtils,
    private val resources: Resources,
    private val polylineDecoder: PolylineDecoder,
    private val stringFormatUtils: TextFormatter
) {

    /**
     * With a blank short name only the long name is shown; short name "10" and long name "Downtown
     * Loop" give "10: Downtown Loop".
     */
    fun getRouteTitle(state: RouteDetailState): String {
        return if (state.routeState is SuccessRouteState) {
            val routeDetail = state.routeState.routeDetail
            if (routeDetail.shortName.isBlank()) {
                routeDetail.longName
            } else {
                "${routeDetail.shortName}: ${routeDetail.longName}"
            }
        } else {
            ""
        }
    }

    /**
     * Takes the primary entry of the colour group built from the route colour; before the route
     * loads, the fixed crimson red resource is used instead.
     */
    fun getPrimaryColor(state: RouteDetailState): Int {
        return if (state.routeState is SuccessRouteState) {
            // The route colour is parsed from its hex string before the group is built.
            val color = colorUtils.parseColor(state.routeState.routeDetail.color)
            colorUtils.buildColorGroup(color).primary
        } else {
            colorUtils.resolveColor(R.color.tl_crimson_red)
        }
    }

    /**
     * The url is read with a safe call and checked with isNullOrEmpty, so a null or empty url both
     * hide the link.
     */
    fun getUrlVisibility(state: RouteDetailState): Int {
        if (state.routeState is SuccessRouteState) {
            val url = state.routeState.routeDetail?.url
            return if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        return View.GONE
    }

    /**
     * Produces one marker per vehicle in input order; the colour Int goes through
     * Integer.toHexString, so 0xFF3366CC becomes "ff3366cc" and 0x00ABCDEF becomes "abcdef" with
     * no leading zeros.
     */
    fun buildVehicleMarkers(vehicleStatuses: List<VehicleStatus>): List<MarkerOptions> {
        return vehicleStatuses.map { vehicleStatus ->
            vehicleMarkerUtil.createMarkerOptions(
                VehicleMarkerFactory.VehicleMarkerDetails(
                    vehicleStatus.position,
                    vehicleStatus.heading.toFloat(),
                    Integer.toHexString(vehicleStatus.color),
                    vehicleStatus.callName
                )
            )
        }
    }

    /**
     * The comparison with false is on a nullable Boolean, so a null showFullRouteInitially does
     * not count; an unavailable route always counts.
     */
    fun shouldShowNoResults(state: RouteDetailState): Boolean {
        val isSuccess =
            state.routeState is SuccessRouteState && state.showFullRouteInitially == false
        val isUnavailable = state.routeState is UnavailableRouteState
        return isSuccess || isUnavailable
    }

    /**
     * Only list mode hides the map; any other display mode shows it.
     */
    fun getMapVisibility(state: RouteDetailState): Int {
        return if (state.displayMode == DisplayMode.LIST_DISPLAY_MODE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * A loaded route uses the primary of the colour group built from white; otherwise black is
     * returned as is, with no group applied.
     */
    fun getHeaderPrimaryColor(state: RouteDetailState): Int {
        return if (state.routeState is SuccessRouteState) {
            val color = colorUtils.resolveColor(R.color.tl_white)
            colorUtils.buildColorGroup(color).primary
        } else {
            colorUtils.resolveColor(R.color.tl_black)
        }
    }

    /**
     * isBlank also treats a whitespace-only description as absent.
     */
    fun getDescriptionVisibility(state: RouteDetailState): Int {
        return if (state.routeState is SuccessRouteState && !state.routeState.routeDetail.description.isBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Only the unavailable state shows the empty view; any other non-success state hides it as
     * well as the content.
     */
    fun getEmptyVisibility(state: RouteDetailState): Int {
        return if (state.routeState is UnavailableRouteState) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Returns null until the route has loaded and showFullRouteInitially is non-null, so the
     * caller can tell "no decision yet" apart from a position.
     */
    fun getCameraUpdate(state: RouteDetailState): RouteDetailModel.InitialMapPosition? {
        val route = state.routeState
        val isInitialLoad = state.showFullRouteInitially
        return if (route is SuccessRouteState && isInitialLoad != null) {
            // With no selected stop this is false, which sends control to the route bounds branch.
            val isStopFromRoute = route.routeDetail.stops
                .any { stop -> state.selectedStop != null && stop.id == state.selectedStop.id }

            // On the initial load, or when the selected stop is not on this route, the camera fits
            // the whole route; LatLngBounds takes the southwest corner first, so bounds must hold
            // it in indices 0 and 1 and the northeast in 2 and 3.
            if (isInitialLoad || !isStopFromRoute) {
                val bounds = route.routeDetail.bounds
                RouteDetailModel.InitialMapPosition.RouteBounds(
                    LatLngBounds(
                        LatLng(bounds[0], bounds[1]),
                        LatLng(bounds[2], bounds[3])
                    )
                )
            } else {
                // Reached only when the selected stop matched a route stop, so the lookup uses the
                // same id test as above.
                val selectedLocation = getSelectedStopLocation(state)
                if (selectedLocation != null) {
                    RouteDetailModel.InitialMapPosition.ZoomToStop(selectedLocation)
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Mirror of getMapVisibility: exactly one of map and list is visible for any display mode.
     */
    fun getListVisibility(state: RouteDetailState): Int {
        return if (state.displayMode == DisplayMode.LIST_DISPLAY_MODE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Returns a plain numeric flag rather than a View visibility constant: 1 once the route is
     * loaded, 0 otherwise.
     */
    fun getDetailVisibilityFlag(state: RouteDetailState): Int {
        return if (state.routeState is SuccessRouteState) {
            1
        } else {
            0
        }
    }

    /**
     * Because the tint comes from getPrimaryColor, the icon shows the crimson red fallback before
     * the route loads.
     */
    fun getRouteIcon(state: RouteDetailState): Drawable {
        return drawableUtils.wrapDrawable(R.drawable.ic_route_symbol)
            .tint(getPrimaryColor(state))
            .build()
    }

    /**
     * Null means no route yet; a loaded route with no encoded polylines yields an empty list
     * instead.
     */
    fun buildPolylines(state: RouteDetailState): List<PolylineOptions>? {
        if (state.routeState !is SuccessRouteState) {
            return null
        }

        val details = state.routeState.routeDetail
        // Every segment shares one colour, parsed from the route colour with POLYLINE_TINT_FACTOR
        // passed as the alpha argument, and one width read as whole pixels from the stroke
        // dimension.
        val lineColor = colorUtils.parseColorWithAlpha(details.color, POLYLINE_TINT_FACTOR)
        val lineWidth = resources.getDimensionPixelSize(R.dimen.tl_stroke_width).toFloat()

        return details.polylines.map { polyline ->
            val path = polylineDecoder.decodePath(polyline)
            // Each encoded string is decoded to its own point list and drawn as a separate
            // geodesic line.
            PolylineOptions()
                .addAll(path)
                .geodesic(true)
                .color(lineColor)
                .width(lineWidth)
        }
    }

    /**
     * Returns the raw description; getDescriptionVisibility decides whether it is shown.
     */
    fun getDescription2(state: RouteDetailState): String {
        return if (state.routeState is SuccessRouteState) {
            state.routeState.routeDetail.description
        } else {
            ""
        }
    }

    /**
     * Builds one row per route stop, even for stops with no arrivals or alerts, and returns an
     * empty list before the route loads.
     */
    fun buildArrivalItems(state: RouteDetailState): List<RouteDetailListViewModel> {
        return if (state.routeState is SuccessRouteState) {
            val routeDetailResponse = state.routeState.routeDetail
            val color = colorUtils.parseColor(routeDetailResponse.color)
            // Only SCHEDULED arrivals are kept, and grouping by stopId lets each stop fetch its
            // own times with a single map lookup.
            val groupsByStopId = state.arrivals
                .filter { arrival -> arrival.type == ArrivalsResponse.Type.SCHEDULED }
                .groupBy { arrival -> arrival.stopId }
            // Alerts match a row if they name either this route or this stop, so a route-wide
            // alert appears on every row.
            routeDetailResponse.stops
                .map { stopResponse ->
                    // arrivals
                    val arrivals = groupsByStopId[stopResponse.id]?.map { arrival ->
                        val date = Date(arrival.timestamp * 1000)
                        // The timestamp is multiplied by 1000 because Date expects milliseconds;
                        // the pattern gives the hour without a leading zero, the minutes and an
                        // AM/PM marker.
                        stringFormatUtils.formatDateWith(date, "h:mm a")
                    } ?: emptyList()

                    // service alerts
                    val alerts = state.serviceAlerts
                        .filter { serviceAlert ->
                            serviceAlert.routeIds.contains(routeDetailResponse.id) || serviceAlert.stopIds.contains(
                                stopResponse.id
                            )
                        }

                    // arrivals description
                    val arrivalsDescription = when (arrivals.size) {
                        // One to three times are listed by dedicated strings; zero or four or more
                        // times fall to the "many" string, which carries only the stop name.
                        1 -> stringFormatUtils.formatString(
                            R.string.tl_rdl_arrivals_for_stop_1,
                            stopResponse.name,
                            arrivals[0]
                        )
                        2 -> stringFormatUtils.formatString(
                            R.string.tl_rdl_arrivals_for_stop_2,
                            stopResponse.name,
                            arrivals[0],
                            arrivals[1]
                        )
                        3 -> stringFormatUtils.formatString(
                            R.string.tl_rdl_arrivals_for_stop_3,
                            stopResponse.name,
                            arrivals[0],
                            arrivals[1],
                            arrivals[2]
                        )
                        else -> stringFormatUtils.formatString(
                            R.string.tl_rdl_arrivals_for_stop_many,
                            stopResponse.name
                        )
                    }

                    // alerts description
                    val alertsDescription =
                        if (alerts.isEmpty()) {
                            ""
                        } else {
                            // The plural resource is chosen by alert count, and no format
                            // arguments are passed besides the count.
                            stringFormatUtils.quantityString(
                                R.plurals.tl_alerts_notifications_text,
                                alerts.size
                            )
                        }
                    // The arrivals and alerts texts are joined with a space to form the row's
                    // content description.
                    val description = "$arrivalsDescription $alertsDescription"

                    // cheeseball
                    val cheeseball = buildServiceAlertSummary(alerts)

                    // Every row carries the same parsed route colour; the alert icon and colours
                    // come from the summary of that row's alerts.
                    RouteDetailListViewModel(
                        color = color,
                        stopName = stopResponse.name,
                        arrivalTimes = arrivals,
                        contentDescription = description,
                        serviceAlerts = alerts,
                        serviceAlertIcon = cheeseball.icon,
                        serviceAlertBackgroundColor = cheeseball.backgroundColor,
                        serviceAlertForegroundColor = cheeseball.foregroundColor,
                        serviceAlertVisibility = cheeseball.visibility,
                        stopId = stopResponse.id
                    )
                }
        } else {
            // Nothing is shown until the route has loaded.
            emptyList()
        }
    }

    /**
     * The return inside let exits the whole function, so the result is null either when there is
     * no current location or when the route has not loaded.
     */
    fun getNearbyStops(state: RouteDetailState): List<NearbyStop>? {
        return state.currentLocation?.let { location ->
            if (state.routeState !is SuccessRouteState) {
                return null
            }
            val stops = state.routeState.routeDetail.stops
            nearbyStopConverter.toNearbyStopsFromResponses(location, stops)
        }
    }

    /**
     * Uses the same safe-call read as getUrlVisibility and returns null before the route loads.
     */
    fun getUrl(state: RouteDetailState): String? {
        return if (state.routeState is SuccessRouteState) {
            state.routeState.routeDetail?.url
        } else {
            null
        }
    }

    /**
     * The zoom is fixed at 14.0f; the result is null when no stop is selected or the selected id
     * is not among the route's stops.
     */
    fun getSelectedStopLocation(state: RouteDetailState): LatLngAndZoom? {
        if (state.routeState !is SuccessRouteState) {
            return null
        }
        val selectedStopResponse =
            state.routeState.routeDetail.stops.find { stop ->
                state.selectedStop != null && stop.id == state.selectedStop.id
            }

        return selectedStopResponse?.let { stopResponse ->
            LatLngAndZoom(stopResponse.latLng, 14.0f)
        }
    }

    /**
     * Falls back to Color.TRANSPARENT, unlike getPrimaryColor, which falls back to a colour
     * resource.
     */
    fun getSecondaryColor(state: RouteDetailState): Int {
        return if (state.routeState is SuccessRouteState) {
            val color = colorUtils.parseColor(state.routeState.routeDetail.color)
            colorUtils.buildColorGroup(color).secondary
        } else {
            Color.TRANSPARENT
        }
    }

    /**
     * Sums up the given alerts as a single badge: an empty list gives the default view model,
     * otherwise the first alert after sorting sets the colours.
     */
    fun buildServiceAlertSummary(
        serviceAlerts: List<ServiceAnnouncement.FixedRouteServiceAlert>
    ): ServiceAlertCheeseballViewModel {
        return if (serviceAlerts.isEmpty()) {
            ServiceAlertCheeseballViewModel()
        } else {
            // Uses the same order as comparePriorityAndStart, so with equal priorities the alert
            // that started most recently comes first.
            val sorted = serviceAlerts.sortedWith { o1, o2 ->
                // Descending by priority, then by start time
                if (o1.priority == o2.priority) {
                    o2.startAt.compareTo(o1.startAt)
                } else {
                    o2.priority.compareTo(o1.priority)
                }
            }
            val highestPriority = sorted.first()
            // Two or more alerts show the generic messages icon; a single alert shows the icon of
            // its cause.
            val icon = if (sorted.size > 1) {
                R.drawable.ic_messages
            } else {
                highestPriority.cause.icon
            }
            // The background is the colour resource tied to the top alert's priority, and the text
            // colour is the primary of the group built from that background.
            val color = colorUtils.resolveColor(highestPriority.priority.color)
            val textColor = colorUtils.buildColorGroup(color).primary
            ServiceAlertCheeseballViewModel(icon, color, textColor)
        }
    }

    /**
     * Markers come only from getNearbyStops, so without a current location this returns null even
     * when the route has loaded.
     */
    fun buildStopMarkers(state: RouteDetailState): List<StopMarker.RouteStopMarker>? {
        if (state.routeState !is SuccessRouteState) {
            return null
        }

        val color = colorUtils.parseColor(state.routeState.routeDetail.color)
        val colorGroup = colorUtils.buildColorGroup(color)
        // A marker is selected when its id equals the selected stop's id; all markers share the
        // route colour and its group primary.
        return getNearbyStops(state)?.map { stop ->
            StopMarker.RouteStopMarker(
                stop.id,
                stop.rawStopId,
                stop.name,
                stop.position,
                state.selectedStop != null && stop.id == state.selectedStop.id,
                color,
                colorGroup.primary
            )
        }
    }

    /**
     * The text names the mode the toggle switches to: map mode shows the list string and any other
     * mode shows the map string.
     */
    fun getDisplayModeToggleText(state: RouteDetailState): String {
        val stringRes = if (state.displayMode == DisplayMode.MAP_DISPLAY_MODE) {
            R.string.tl_list
        } else {
            R.string.tl_map
        }
        return stringFormatUtils.stringOf(stringRes)!!
    }

    /**
     * The accessibility label formats the "switch to" string with the target mode's name, matching
     * getDisplayModeToggleText.
     */
    fun getDisplayModeToggleLabel(state: RouteDetailState): String {
        return if (state.displayMode == DisplayMode.MAP_DISPLAY_MODE) {
            val listString = stringFormatUtils.stringOf(R.string.tl_list)
            stringFormatUtils.formatString(R.string.tl_content_description_switch_to, listString)!!
        } else {
            val mapString = stringFormatUtils.stringOf(R.string.tl_map)
            stringFormatUtils.formatString(R.string.tl_content_description_switch_to, mapString)!!
        }
    }

    /**
     * The icon also points to the other mode and takes the same tint as the route icon.
     */
    fun getDisplayModeIcon(state: RouteDetailState): Drawable {
        val resourceId = if (state.displayMode == DisplayMode.MAP_DISPLAY_MODE) {
            R.drawable.ic_route_go_to_list
        } else {
            R.drawable.ic_route_go_to_map
        }
        return drawableUtils.wrapDrawable(resourceId)
            .tint(getPrimaryColor(state))
            .build()
    }

    /**
     * The main content is shown only once the route has loaded.
     */
    fun getRouteContentVisibility(state: RouteDetailState): Int {
        return if (state.routeState is SuccessRouteState) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Returns the parsed route colour without building a colour group; before the route loads it
     * falls back to charcoal.
     */
    fun getRouteColor(state: RouteDetailState): Int {
        return if (state.routeState is SuccessRouteState) {
            colorUtils.parseColor(state.routeState.routeDetail.color)
        } else {
            colorUtils.resolveColor(R.color.tl_charcoal)
        }
    }

    /**
     * Reads the agency's long name, or an empty string before the route loads.
     */
    fun getAgencyName(state: RouteDetailState): String {
        return if (state.routeState is SuccessRouteState) {
            state.routeState.routeDetail.agency.longName
        } else {
            ""
        }
    }

    /**
     * comparePriorityAndStart applies the same ordering as the comparator inside
     * buildServiceAlertSummary.
     */
    companion object {
        /**
         * Descending by priority, then the latest startAt first.
         */
        @JvmStatic
        fun comparePriorityAndStart(
            o1: ServiceAnnouncement.FixedRouteServiceAlert,
            o2: ServiceAnnouncement.FixedRouteServiceAlert
        ): Int = if (o1.priority == o2.priority) {
            o2.startAt.compareTo(o1.startAt)
        } else {
            o2.priority.compareTo(o1.priority)
        }

        /**
         * Passed as the alpha argument to parseColorWithAlpha when colouring route polylines.
         */
        private const val POLYLINE_TINT_FACTOR = 0.7f
    }
}
