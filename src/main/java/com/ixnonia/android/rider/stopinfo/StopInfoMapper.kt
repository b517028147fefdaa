/*
 * Turns a stop-info screen state (the loaded route, the stop lookup result, arrivals, vehicles,
 * the user's location and saved notifications) into the text, colors, visibility flags and dialog
 * models the screen shows. Raw arrivals go through groupArrivals, which drops past times, groups
 * by trip and sorts. Each group is then turned into an arrival row by buildEstimatedRow, or by
 * buildEmptyRow when there is nothing to show. The public methods are independent reads of the
 * same StopInfoContainerState and can be called in any order. The notification methods all decide
 * through findActiveNotification, so they agree on whether a notification is set.
 */
package com.ixnonia.android.rider.stopinfo

import android.content.res.Resources
import android.view.View
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse.EstimatedArrival
import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse.Type.PREDICTED
import com.ixnonia.android.rider.api.ixnonia.response.ArrivalsResponse.Type.SCHEDULED
import com.ixnonia.android.rider.api.ixnonia.response.PaymentProvider
import com.ixnonia.android.rider.api.ixnonia.response.RouteDetail
import com.ixnonia.android.rider.data.Agency
import com.ixnonia.android.rider.data.EstimatedArrivalGroup
import com.ixnonia.android.rider.data.StopArrivalNotification
import com.ixnonia.android.rider.routedetail.RouteDetailLaunchInfo
import com.ixnonia.android.rider.sources.FarePaymentRouteSource.RouteState
import com.ixnonia.android.rider.sources.StopSelectionSource
import com.ixnonia.android.rider.util.ArrivalViewPropertiesFactory
import com.ixnonia.android.rider.util.ArrivalViewPropertiesFactory.ArrivalViewProperties
import com.ixnonia.android.rider.util.DialogLauncher.DialogViewModel
import com.ixnonia.android.rider.util.DialogLauncher.DialogViewModel.CreateNotificationDialogViewModel
import com.ixnonia.android.rider.util.DialogLauncher.DialogViewModel.DeleteNotificationDialogViewModel
import com.ixnonia.android.rider.util.DistanceFormatter
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import java.util.Date
import javax.inject.Inject
import kotlin.math.roundToInt

class StopInfoMapper @Inject constructor(
  private val stringFormatUtils: TextFormatter,
  resources: Resources,
  private val distanceUtil: DistanceFormatter,
  private val colorUtils: ThemeColors,
  private val arrivalRowUtil: ArrivalViewPropertiesFactory,
) {
  /**
   * Both colors are resolved once at construction and reused by every placeholder row.
   */
  private val defaultColor = colorUtils.resolveColor(R.color.blue_500)
  private val accentColor = colorUtils.resolveColor(R.color.yellow)

  companion object {
    // Caps how many scheduled times formatScheduledTimes joins into one callout.
    private const val defaultSpanCount = 2
    // Number of rows buildRows keeps when the sheet is not expanded.
    private const val maxVisibleArrivals = 2
  }

  private val defaultRouteName: String = resources.getString(R.string.no_route_name)

  /**
   * Builds one row from a trip's group, preferring live prediction data over the route's static
   * data. For example, with no predicted call name the headline falls back to the route's long
   * name.
   */
  private fun buildEstimatedRow(
    detail: RouteDetail,
    group: EstimatedArrivalGroup,
    allowExpansion: Boolean,
    load: Double?,
  ): StopInfoArrivalRow {
    val headSign = group.predictedArrival?.callName ?: detail.longName
    val scheduledTimes = formatScheduledTimes(group)
    val scheduleLabelVisibility = when (scheduledTimes) {
      null -> View.GONE
      else -> View.VISIBLE
    }

    val color = colorUtils.parseColor(detail.color)
    val colors = colorUtils.buildColorGroup(color)

    // Used as the headsign text whenever there is no predicted call name.
    val subtitle = stringFormatUtils.formatString(R.string.headsign_arriving_in, detail.longName)

    val headsignText = group.predictedArrival?.callName?.let { headSign ->
      stringFormatUtils.formatString(R.string.headsign_arriving_in__headsign, headSign)
    } ?: subtitle

    val loadVisibility: Int
    val loadLabel: String?
    when {
      // Capacity is shown only in the expanded sheet and only when a matching vehicle reported a
      // load.
      !allowExpansion || load == null -> {
        loadLabel = null
        loadVisibility = View.GONE
      }
      else -> {
        // Load is a fraction: 0.834 becomes 83 and 1.2 becomes 120, which is clamped to 100.
        val percentCapacity = minOf((load * 100).roundToInt(), 100)
        loadLabel = stringFormatUtils.formatString(R.string.percent_capacity, percentCapacity)
        loadVisibility = View.VISIBLE
      }
    }

    val arrivalTimestamp = group.predictedArrival?.timestamp
    val scheduledTimestamp = group.scheduledArrivals.firstOrNull()?.timestamp
    // Prefer the predicted arrival, then the first scheduled one, then an empty row.
    val properties = (
      arrivalTimestamp?.let {
        // A prediction is shown as minutes, while a scheduled time is passed with showMinutes =
        // false.
        arrivalRowUtil.buildViewProperties(
          showMinutes = true,
          arrivalAtSeconds = it,
          isArrivalInfoAvailable = true,
        )
      }
        ?: (
          scheduledTimestamp?.let {
            arrivalRowUtil.buildViewProperties(
              showMinutes = false,
              arrivalAtSeconds = it,
              isArrivalInfoAvailable = true,
            )
          }
          )
        ?: ArrivalViewProperties()
      )

    // Missing parts are passed as empty strings so the spoken description keeps the same argument
    // order in every case.
    val contentDescription = stringFormatUtils.formatString(
      R.string.a11y__stops__list_item__schedules,
      stringFormatUtils.formatString(
        R.string.a11y__stops__list_item__route,
        detail.shortName,
      ),
      headsignText,
      scheduledTimes ?: "",
      loadLabel ?: "",
      properties.contentDescription,
    )

    return StopInfoArrivalRow(
      headline = headSign,
      scheduledArrivalText = scheduledTimes,
      scheduledArrivalVisibility = scheduleLabelVisibility,
      shortNameBackgroundColor = color,
      shortNameFontColor = colors.primary,
      vehicleCapacityText = loadLabel,
      vehicleCapacityVisibility = loadVisibility,
      arrivalTimeVisibility = properties.visibility,
      arrivalAnimationVisibility = properties.animationVisibility,
      arrivalAnimationColor = properties.animationColor,
      arrivalTime = properties.text,
      arrivalTimeColor = properties.textColor,
      arrivalTimeLabelVisibility = properties.labelVisibility,
      arrivalTimeLabelText = properties.labelText,
      labelGravity = properties.labelGravity,
      accessibilityContentDescription = contentDescription,
    )
  }

  /**
   * Placeholder row used when no route is loaded or no future arrival is left, with every time,
   * capacity and schedule view hidden.
   */
  private fun buildEmptyRow(): StopInfoArrivalRow {
    return StopInfoArrivalRow(
      headline = defaultRouteName,
      arrivalTimeColor = colorUtils.resolveColor(R.color.slate_o70),
      arrivalTimeLabelVisibility = View.GONE,
      arrivalTimeLabelText = "",
      labelGravity = 1,
      scheduledArrivalText = null,
      shortNameBackgroundColor = defaultColor,
      shortNameFontColor = accentColor,
      vehicleCapacityText = null,
      vehicleCapacityVisibility = View.GONE,
      scheduledArrivalVisibility = View.GONE,
      arrivalTimeVisibility = View.GONE,
      arrivalAnimationVisibility = View.INVISIBLE,
      arrivalAnimationColor = 0,
      arrivalTime = "",
      accessibilityContentDescription = stringFormatUtils.stringOf(com.ixnonia.android.rider.R.string.stop_info__no_active_routes),
    )
  }

  /**
   * Returns null when the group has no scheduled arrivals, which hides the schedule label in
   * buildEstimatedRow.
   */
  private fun formatScheduledTimes(group: EstimatedArrivalGroup): String? {
    val calloutTimes = group.scheduledArrivals
      .map {
        val formattedLong =
          stringFormatUtils.formatDateWith(Date(it.timestamp * 1_000), "h:mm a")
        formattedLong
      }

    return when {
      calloutTimes.isNotEmpty() -> {
        // Scheduled arrivals come sorted from groupArrivals, so this keeps the earliest two,
        // joined with ", ", e.g. "8:05 AM, 8:35 AM".
        val condensedTimes = calloutTimes.take(defaultSpanCount).joinToString()
        stringFormatUtils.formatString(R.string.scheduled_callout__times, condensedTimes)
      }
      else -> null
    }
  }

  /**
   * Keeps only arrivals at or after the current second, then groups them per route, stop and trip.
   */
  private fun groupArrivals(arrivals: List<EstimatedArrival>): List<EstimatedArrivalGroup> {
    val currentTimeInSeconds = System.currentTimeMillis() / 1_000
    val futureArrivals = arrivals
      .filter { it.timestamp >= currentTimeInSeconds }

    return futureArrivals
      .groupBy { Triple(it.routeId, it.stopId, it.tripId) }
      .values
      .flatMap { tripArrivals ->
        val predictions = tripArrivals.filter { it.type == PREDICTED }

        val unclaimedScheduledArrivals = tripArrivals
          .filter { it.type == SCHEDULED }
          .sortedWith(ArrivalTimestampComparator())

        when {
          predictions.isNotEmpty() -> {
            predictions.map { predictedArrival ->
              EstimatedArrivalGroup(predictedArrival, unclaimedScheduledArrivals)
            }
          }
          else -> {
            listOf(EstimatedArrivalGroup(null, unclaimedScheduledArrivals))
          }
        }
      }
      .sortedWith(ArrivalGroupComparator())
  }

  /**
   * Orders groups by their predicted timestamp, or by their first scheduled timestamp when there
   * is no prediction. A group with neither makes compare throw IllegalStateException, which aborts
   * the sort.
   */
  class ArrivalGroupComparator : Comparator<EstimatedArrivalGroup> {
    override fun compare(
      o1: EstimatedArrivalGroup,
      o2: EstimatedArrivalGroup,
    ): Int {
      val time1 = o1.predictedArrival?.timestamp
        ?: o1.scheduledArrivals.firstOrNull()?.timestamp
        ?: throw IllegalStateException(
          "An arrivalGroup should contain at least one arrival of some type. " +
            "This suggests an error with the mapping in sortAndGroupArrivals",
        )
      val time2 = o2.predictedArrival?.timestamp
        ?: o2.scheduledArrivals.firstOrNull()?.timestamp
        ?: throw IllegalStateException(
          "An arrivalGroup should contain at least one arrival of some type. " +
            "This suggests an error with the mapping in sortAndGroupArrivals",
        )
      return compareValues(time1, time2)
    }
  }

  /**
   * Ascending by timestamp, so firstOrNull on a sorted scheduled list is the earliest time.
   */
  class ArrivalTimestampComparator : Comparator<EstimatedArrival> {
    override fun compare(
      o1: EstimatedArrival,
      o2: EstimatedArrival,
    ): Int = compareValues(o1.timestamp, o2.timestamp)
  }

  /**
   * Builds a delete dialog when a notification already matches this stop and route, otherwise a
   * create dialog.
   */
  fun buildNotificationState(
    state: StopInfoContainerState,
  ): DialogViewModel {
    val notification = findActiveNotification(state)
    return when (notification) {
      null -> {
        // If the route has not loaded, route id 0 is passed to the create dialog.
        val routeId = (state.loadingState as? RouteState.SuccessRouteState)?.routeDetail?.id ?: 0
        val stopId = state.stop.rawId
        val stopLookupTimeParam = state.stop.name
        val dialogTitle =
          stringFormatUtils.formatString(R.string.set_arrival_notification, state.stop.name)!!
        val stopIdentifierParam = state.stop.id
        CreateNotificationDialogViewModel(dialogTitle, routeId, stopIdentifierParam, stopId, stopLookupTimeParam)
      }
      else -> {
        // The delete title includes the existing notification's notifyDuration.
        val dialogTitle = stringFormatUtils.formatString(
          R.string.set_arrival_notification__confirm_delete,
          notification.notifyDuration,
        )!!
        val notificationId = notification.id
        DeleteNotificationDialogViewModel(dialogTitle, notificationId)
      }
    }
  }

  /**
   * Shows the fare button only when the loaded route's agency lists a deep-linkable TOKEN_TRANSIT
   * provider. It uses the same filter as transitFareProviderId, so the button is visible exactly
   * when an id is returned.
   */
  fun transitFareVisibility(state: StopInfoContainerState): Int {
    return when (val loadingState = state.loadingState) {
      is RouteState.SuccessRouteState -> when {
        loadingState.routeDetail.agency.paymentProviders
          ?.filter { provider -> provider.deepLink && provider.name == Agency.FarePaymentService.TOKEN_TRANSIT }
          .orEmpty()
          .any() -> View.VISIBLE
        else -> View.GONE
      }
      else -> View.GONE
    }
  }

  /**
   * Returns the first matching provider's id, or null when none matches or the route is not
   * loaded.
   */
  fun transitFareProviderId(state: StopInfoContainerState): String? {
    return when (val loadingState = state.loadingState) {
      is RouteState.SuccessRouteState -> loadingState.routeDetail.agency.paymentProviders
        ?.filter { provider -> provider.deepLink && provider.name == Agency.FarePaymentService.TOKEN_TRANSIT }
        .orEmpty()
        .takeIf(List<PaymentProvider>::any)
        ?.let { providers -> providers.first().id }
      else -> null
    }
  }

  /**
   * A notification counts as active only when the stop lookup succeeded, the route is loaded, and
   * both the stop id and the route id match.
   */
  fun findActiveNotification(state: StopInfoContainerState): StopArrivalNotification? =
    state.notifications.find { notification ->
      val stop = state.stop
      val detail = (state.loadingState as? RouteState.SuccessRouteState)?.routeDetail
      stop is StopLookupResult.Success && detail != null
        && notification.stopId == stop.id && notification.routeId == detail.id
    }

  /**
   * Falls back to the default marker color when no route is loaded.
   */
  fun routeColor(state: StopInfoContainerState): Int {
    val color = (state.loadingState as? RouteState.SuccessRouteState)?.routeDetail?.color
    return when {
      color != null -> colorUtils.parseColor(color)
      else -> colorUtils.resolveColor(R.color.marker_route_default)
    }
  }

  /**
   * Shows the nearby-stops prompt only in the expanded sheet, with a known location, a found stop
   * and a non-empty stop list on the route.
   */
  fun nearbyStopsVisibility(state: StopInfoContainerState): Int {
    val location = state.location
    val stop = state.stop
    val routeStops = (state.loadingState as? RouteState.SuccessRouteState)?.routeDetail?.stops
    return when {
      !state.allowExpansion ||
        location == null ||
        stop !is StopLookupResult.Success ||
        routeStops == null ||
        routeStops.isEmpty() -> View.GONE
      else -> when {
        // Hidden as soon as any stop on the route is strictly closer to the user than the selected
        // stop. For example, selected 300 m away and another stop 120 m away gives GONE. A tie
        // still counts the selected stop as nearest.
        routeStops.any { otherStop ->
          val distanceToStop = distanceUtil.metersBetween(location.latLng, stop.latLng)
          val distanceToOtherStop = distanceUtil.metersBetween(location.latLng, otherStop.latLng)
          distanceToStop > distanceToOtherStop
        } -> View.GONE
        else -> View.VISIBLE
      }
    }
  }

  fun isRouteActive(state: StopInfoContainerState): Boolean {
    // Counts as inactive while the route is not loaded.
    return (state.loadingState as? RouteState.SuccessRouteState)?.routeDetail?.isActive ?: false
  }

  /**
   * Always returns at least one row: a placeholder if the route is not loaded or no future
   * arrivals remain.
   */
  fun buildRows(state: StopInfoContainerState): List<StopInfoArrivalRow> {
    val detail = (state.loadingState as? RouteState.SuccessRouteState)?.routeDetail
    return when (detail) {
      null -> listOf(buildEmptyRow())
      else -> {
        val arrivalRows = groupArrivals(state.arrivals)
          .map { arrivalRow ->
            val vehicle = state.vehicles.find { vehicle ->
              vehicle.vehicleId == arrivalRow.predictedArrival?.vehicleId
            }
            // Capacity comes from the vehicle whose id equals the group's predicted vehicle id.
            buildEstimatedRow(detail, arrivalRow, state.allowExpansion, vehicle?.load)
          }
          .toMutableList()

        if (arrivalRows.isEmpty()) {
          arrivalRows.add(buildEmptyRow())
        }

        // The collapsed sheet shows at most maxVisibleArrivals rows, in the sorted order.
        val visibleRows = when (state.allowExpansion) {
          true -> arrivalRows
          else -> arrivalRows.take(maxVisibleArrivals)
        }
        visibleRows
      }
    }
  }

  /**
   * Gives a launch target with route and stop ids once the route has loaded and the stop is
   * Loading, Success or NotFound. It returns Loading for an unavailable route and null in every
   * other case.
   */
  fun routeDetailTarget(state: StopInfoContainerState): RouteDetailLaunchInfo? {
    val route = state.loadingState
    val stop = state.stop
    return when {
      route is RouteState.SuccessRouteState && (
        stop is StopLookupResult.Loading ||
          stop is StopLookupResult.Success ||
          stop is StopLookupResult.NotFound
        ) ->
        RouteDetailLaunchInfo.Success(
          routeId = route.routeDetail.id,
          stopIdAndName = StopSelectionSource.StopIdAndName(
            id = stop.id,
            rawStopId = stop.rawId,
            name = stop.name,
          ),
        )
      route is RouteState.UnavailableRouteState -> RouteDetailLaunchInfo.Loading
      else -> null
    }
  }

  /**
   * Every stop lookup state exposes a name, so no state check is needed.
   */
  fun stopName(state: StopInfoContainerState): String = state.stop.name

  /**
   * Only a NotFound stop gets a subtitle. An empty name falls back to a generic message, otherwise
   * the name is formatted into a suffix string.
   */
  fun stopSubtitle(
    state: StopInfoContainerState,
  ): String? {
    val stop = state.stop
    return when (stop) {
      is StopLookupResult.NotFound -> {
        if (stop.name.isEmpty()) {
          stringFormatUtils.stringOf(R.string.search__no_stop_name)
        } else {
          val suffix = stringFormatUtils.formatString(
            R.string.search__no_stop_name_suffix,
            stop.name,
          )
          suffix
        }
      }
      else -> null
    }
  }

  /**
   * Chooses between the "set" and "not set" bell icon, using the same match as
   * buildNotificationState.
   */
  fun notificationIconRes(state: StopInfoContainerState): Int {
    val notification = findActiveNotification(state)
    return when {
      notification == null -> R.drawable.ic_notifications
      else -> R.drawable.ic_notification_set
    }
  }

  /**
   * Blue when no notification matches, cerulean when one does.
   */
  fun notificationIconColor(state: StopInfoContainerState): Int {
    val notification = findActiveNotification(state)
    return when {
      notification == null -> colorUtils.resolveColor(R.color.blue_500)
      else -> colorUtils.resolveColor(R.color.cerulean)
    }
  }

  /**
   * The title names the action the dialog will offer, create or delete.
   */
  fun notificationTitle(state: StopInfoContainerState): String {
    val notification = findActiveNotification(state)
    return when {
      notification == null -> stringFormatUtils.stringOf(R.string.set_arrival_notifications)!!
      else -> stringFormatUtils.stringOf(R.string.delete_arrival_notification)!!
    }
  }

  /**
   * The header shows only when both the route has loaded and the stop lookup succeeded.
   */
  fun headerVisibility(state: StopInfoContainerState): Int =
    when {
      state.loadingState is RouteState.SuccessRouteState &&
        state.stop is StopLookupResult.Success -> View.VISIBLE
      else -> View.GONE
    }

  /**
   * A NotFound stop shows a "not near your location" message. The collapsed sheet shows "short:
   * long" route names, or "" before the route loads. Expanded without a location or a found stop
   * gives "", otherwise the formatted distance from the user to the stop.
   */
  fun headerText(state: StopInfoContainerState): String {
    val location = state.location
    val stop = state.stop
    return when {
      stop is StopLookupResult.NotFound -> stringFormatUtils.stringOf(R.string.stop_info__stop_not_near_current_location)!!
      !state.allowExpansion || location == null || stop !is StopLookupResult.Success ->
        if (!state.allowExpansion) {
          (state.loadingState as? RouteState.SuccessRouteState)?.let { "${it.routeDetail.shortName}: ${it.routeDetail.longName}" } ?: ""
        } else ""
      else -> {
        val distance = distanceUtil.metersBetween(location.latLng, stop.latLng)
        distanceUtil.formatDistance(
          distance,
          R.string.distance_unit_short,
          R.plurals.distance_away,
        )!!
      }
    }
  }
}
