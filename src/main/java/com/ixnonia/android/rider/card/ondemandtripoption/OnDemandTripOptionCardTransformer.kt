/*
 * Turns card state into display strings, colors and ride config launch info using a theme color
 * helper and a text formatter. Most text methods take a flag that chooses between short on-screen
 * wording and longer wording for accessibility. buildContentDescription calls each of them with
 * that flag set to compose the card's spoken description. Every color is derived from the
 * service's color string.
 */
package com.ixnonia.android.rider.card.ondemandtripoption

import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.rideconfig.RideConfigLaunchInfo
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class OnDemandTripOptionCardTransformer @Inject constructor(
  private val colorUtils: ThemeColors,
  private val stringFormatUtils: TextFormatter
) {

  /**
   * Used unchanged as the tint of the card's background layer.
   */
  fun getServiceColor(state: OnDemandTripOptionCardState): Int {
    return colorUtils.parseColor(state.details.service.color)
  }

  /**
   * Parses the service color again and takes the secondary shade of its color group; the view
   * holder applies it to both icons.
   */
  fun getSecondaryColor(state: OnDemandTripOptionCardState): Int {
    return colorUtils.buildColorGroup(colorUtils.parseColor(state.details.service.color))
        .secondary
  }

  /**
   * Primary shade of the same color group; the view holder uses it for the title text.
   */
  fun getPrimaryColor(state: OnDemandTripOptionCardState): Int {
    return colorUtils.buildColorGroup(colorUtils.parseColor(state.details.service.color))
        .primary
  }

  /**
   * Joined with a plain space and not localized, unlike the long_service_name template used for
   * the content description.
   */
  fun formatServiceTitle(state: OnDemandTripOptionCardState): String {
    return "${state.details.agency.longName} ${state.details.service.name}"
  }

  fun formatEta(
    state: OnDemandTripOptionCardState,
    contentDescription: Boolean
  ): String {
    val dropoffWindow = state.details.rideEstimateWindow.dropoffWindow
    // Only the end time carries the AM/PM marker, so a 9:05 to 9:20 window gives "9:05" and "9:20
    // AM" before both go into the range template.
    val min = stringFormatUtils.formatDateWith(dropoffWindow.min, "h:mm")
    val max = stringFormatUtils.formatDateWith(dropoffWindow.max, "h:mm a")
    val contentRes = when (contentDescription) {
      true -> R.string.arrives_range
      false -> R.string.time_range
    }
    return stringFormatUtils.getLocalizedString(contentRes, min, max)
  }

  fun formatFare(
    state: OnDemandTripOptionCardState,
    contentDescription: Boolean
  ): String {
    // A price is shown only when a fare is required and it is above zero; fareRequired true with
    // farePrice 0 falls back to the average cost text.
    return if (state.details.service.fareRequired && state.details.service.farePrice > 0) {
      stringFormatUtils.formatCurrency(state.details.service.farePrice)
    } else {
      val contentRes = when (contentDescription) {
        true -> R.string.average_cost
        false -> R.string.average_cost_short
      }
      stringFormatUtils.getLocalizedString(contentRes)
    }
  }

  fun formatPickupEstimate(
    state: OnDemandTripOptionCardState,
    contentDescription: Boolean
  ): String {
    val pickupWindow = state.details.rideEstimateWindow.pickupWindow
    // The end of the pickup window is formatted differently for spoken and on-screen text, and the
    // resulting range is then wrapped in a pickup template.
    val start = stringFormatUtils.formatDateWith(pickupWindow.min, "h:mm")
    val end: String;
    val format: Int;
    when (contentDescription) {
      true -> {
        end = stringFormatUtils.formatYearDate(pickupWindow.max)
        format = R.string.arrives_range
      }
      false -> {
        end = stringFormatUtils.formatDate(pickupWindow.max)
        format = R.string.time_range
      }
    }

    val range = stringFormatUtils.getLocalizedString(format, start, end)
    return when (contentDescription) {
      true -> stringFormatUtils.getLocalizedString(R.string.pickup_range_long, range)
      false -> stringFormatUtils.getLocalizedString(R.string.pickup_range, range)
    }
  }

  fun createRideConfig(state: OnDemandTripOptionCardState): RideConfigLaunchInfo {
    // Uses the agency's name rather than its long name, together with the card's own departure
    // time and places.
    return RideConfigLaunchInfo(
        agencyName = state.details.agency.name,
        serviceId = state.details.service.serviceId,
        departureTime = state.departureTime,
        pickupPlace = state.origin,
        dropoffPlace = state.destination
    )
  }

  /**
   * Composes the long variants of ETA, fare and pickup with a localized service name into one
   * template.
   */
  fun buildContentDescription(state: OnDemandTripOptionCardState): String {
    val eta = formatEta(state, true)
    val fare = formatFare(state, true)
    val pickupEstimate = formatPickupEstimate(state, true)
    val service = stringFormatUtils.getLocalizedString(
        R.string.long_service_name, state.details.agency.longName, state.details.service.name)
    return stringFormatUtils.getLocalizedString(
        R.string.contentDescription_cheeto, eta, fare, pickupEstimate, service)
  }

}
