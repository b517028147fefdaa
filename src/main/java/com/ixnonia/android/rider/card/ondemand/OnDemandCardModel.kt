/*
 * Turns an on-demand service's details into everything its dashboard card shows: a view state with
 * texts, colours and visibilities, the agency contact sheet parameters, the live announcements,
 * and a stream of ride configuration launches. Everything except the launch stream is computed
 * once during construction, so the model stays fixed for the details it was given. Construction
 * order matters: the live announcements are filtered first because createState reads them, and the
 * state, contact parameters and announcement list follow.
 */
package com.ixnonia.android.rider.card.ondemand

import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandDetails
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.data.ColorGroup
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.data.UrlAndColor
import com.ixnonia.android.rider.rideconfig.RideConfigLaunchInfo
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import io.reactivex.rxjava3.core.Observable

class OnDemandCardModel(
    details: OnDemandDetails,
    inServiceStringRes: Int,
    stringFormatUtils: TextFormatter,
    colorUtils: ThemeColors,
) : BaseModel() {

  /**
   * Keeps only live announcements and sets each one's color to the parsed service colour; apply
   * changes the announcement objects themselves rather than copies. This is declared before state
   * because properties initialise in declaration order and createState reads this list.
   */
  private val liveAnnouncements = details.service.announcements
      .filter { it.isLive }
      .map {
        it.apply { it.color = colorUtils.parseColor(details.service.color) }
      }

  val state: OnDemandCardViewModel = createState(
      details = details,
      inServiceStringRes = inServiceStringRes,
      stringFormatUtils = stringFormatUtils,
      colorUtils = colorUtils
  )

  /**
   * The title uses the same string and agency long name as the card's info button description.
   * Each action is VISIBLE only for a non-empty value, so an empty url string still yields a
   * non-null urlAndColor while its button stays GONE.
   */
  val contactParams = run {
    val title = stringFormatUtils.formatString(
        R.string.on_demand_n_contact_header,
        details.agency.longName,
    )
    val urlAndColor = details.agency.url?.let { url ->
      UrlAndColor(url, colorUtils.parseColor(details.service.color))
    }
    AgencyContactSheet.AgencyContactSheetParams(
        title = title,
        visitSiteVisibility = if (!TextUtils.isEmpty(details.agency.url)) VISIBLE else GONE,
        urlAndColor = urlAndColor,
        phoneVisibility = if (!TextUtils.isEmpty(details.agency.phone)) VISIBLE else GONE,
        phone = details.agency.phone,
        emailVisibility = if (!TextUtils.isEmpty(details.agency.email)) VISIBLE else GONE,
        email = details.agency.email,
    )
  }
  /**
   * Null rather than empty when no announcement is live.
   */
  val announcements: List<ServiceAnnouncement>? = if (liveAnnouncements.isEmpty()) null else {
    liveAnnouncements
  }

  /**
   * Derives every text, colour and visibility the card binds from the details, and also reads
   * liveAnnouncements from the instance.
   */
  private fun createState(
      details: OnDemandDetails,
      inServiceStringRes: Int,
      stringFormatUtils: TextFormatter,
      colorUtils: ThemeColors,
  ): OnDemandCardViewModel {
    val serviceName = details.service.name
    val agencyName = details.agency.longName
    // A restricted service shows the restricted text in both the visible description and the
    // accessibility description; otherwise the visible one is the day/hours text and the
    // accessibility one the requirements text.
    val (topSuffixName, bottomSuffixName) = if (details.service.shibbolethRestricted) {
      val restrictedText = stringFormatUtils.stringOf(R.string.service_restricted)
      restrictedText to restrictedText
    } else {
      stringFormatUtils.stringOf(R.string.service_day_hours) to stringFormatUtils.stringOf(R.string.service_requirements)
    }

    // For example, a required fare of 0f reads as the no-cost text, 2.5f goes through
    // formatCurrency, and a fare that isn't required gives an empty string, which hides the fare
    // row.
    val fareText = if (details.service.fareRequired && details.service.farePrice == 0f) {
      stringFormatUtils.stringOf(R.string.no_cost)
    } else if (details.service.fareRequired) {
      stringFormatUtils.formatCurrency(details.service.farePrice)
    } else ""
    val fareVisibility = if (!TextUtils.isEmpty(fareText)) VISIBLE else GONE

    val serviceHours = stringFormatUtils.formatRange(
        details.service.startTime,
        details.service.endTime,
    )

    val serviceDays = with(details.service) {
      OnDemandCardViewModel.ServiceDays(
          sunday = sunday,
          monday = monday,
          tuesday = tuesday,
          wednesday = wednesday,
          thursday = thursday,
          friday = friday,
          saturday = saturday,
      )
    }

    val wheelchairAccessible = details.service.wheelchairAccessible
    val bicycleAccommodated = details.service.accommodateBicycle

    val serviceColor = colorUtils.parseColor(details.service.color)
    val colorGroup = colorUtils.buildColorGroup(serviceColor)
    val backgroundColor = colorGroup.primary
    val cardBackgroundColor = colorGroup.secondary
    val textColor = colorGroup.disabled
    val serviceColorDark: Int
    val dialogTitleColor: Int
    val dialogCancelColor: Int
    // In service, the card bottom uses the darkened service colour, the availability and relevancy
    // texts take the darkened group's primary and disabled colours, and the action reads cancel.
    // Otherwise they fall back to theme colours, and the action reads schedule or call depending
    // on in-advance booking.
    val actionName = if (details.service.inService) {
      // While in service, the service color is darkened by a factor depending on its color group type
      val inServiceColor = with(colorUtils) { serviceColor.darken(
          amount = when (colorGroup.type) {
            ColorGroup.ColorGroupType.DARK -> darkFactor
            ColorGroup.ColorGroupType.LIGHT -> lightFactor
          }
      ) }
      val inServiceColorGroup = colorUtils.buildColorGroup(
          base = inServiceColor,
      )
      serviceColorDark = inServiceColor
      dialogTitleColor = inServiceColorGroup.primary
      dialogCancelColor = inServiceColorGroup.disabled
      R.string.cancel_on_demand
    } else {
      serviceColorDark = colorUtils.resolveColor(R.color.background_primary)
      dialogTitleColor = colorUtils.resolveColor(R.color.text_primary)
      dialogCancelColor = colorUtils.resolveColor(R.color.text_secondary)
      val actionCallResId = if (details.service.inAdvanceEnabled) {
        R.string.schedule_on_demand
      } else {
        R.string.call_on_demand
      }
      (actionCallResId)
    }
    val actionNameString = stringFormatUtils.stringOf(actionName)
    // The announcements icon shows only when at least one announcement is live.
    val actionVisibility = if (liveAnnouncements?.isEmpty() == false) {
      VISIBLE
    } else {
      GONE
    }
    // Day names are collected in Sunday-to-Saturday order.
    val daysOfOperation = buildList {
      if (details.service.sunday) add(
          stringFormatUtils.stringOf(
              R.string.day_sunday
          )
      )
      if (details.service.monday) add(
          stringFormatUtils.stringOf(
              R.string.day_monday
          )
      )
      if (details.service.tuesday) add(
          stringFormatUtils.stringOf(
              R.string.day_tuesday
          )
      )
      if (details.service.wednesday) add(
          stringFormatUtils.stringOf(
              R.string.day_wednesday
          )
      )
      if (details.service.thursday) add(
          stringFormatUtils.stringOf(
              R.string.day_thursday
          )
      )
      if (details.service.friday) add(
          stringFormatUtils.stringOf(
              R.string.day_friday
          )
      )
      if (details.service.saturday) add(
          stringFormatUtils.stringOf(
              R.string.day_saturday
          )
      )
    }
    // With three or more days, all but the last are comma-joined and the last is appended through
    // the and pattern, so Sunday, Monday, Friday gives "Sunday, Monday" plus the pattern applied
    // to Friday. Two days are joined with the and separator, one day stands alone, and no days
    // give an empty string.
    val formattedDaysOfOperation = if (daysOfOperation.size > 2) {
      daysOfOperation.subList(
          fromIndex = 0,
          toIndex = daysOfOperation.size - 1,
      ).joinToString() + stringFormatUtils.formatString(
          R.string.and_all_caps_pattern,
          daysOfOperation.last()
      )
    } else {
      val separator = stringFormatUtils.stringOf(R.string.and_all_caps)
      daysOfOperation.joinToString(separator = separator)
    }
    val servicePeriod = stringFormatUtils.formatString(
        R.string.service_period_pattern,
        *arrayOf(
            stringFormatUtils.formatHour(details.service.startTime),
            stringFormatUtils.formatHour(details.service.endTime),
            formattedDaysOfOperation,
        )
    )

    // The not-accessible note appears only when neither wheelchair nor bicycle accommodation
    // applies.
    val serviceInfo = if (wheelchairAccessible || bicycleAccommodated) "" else {
      stringFormatUtils.stringOf(R.string.call_on_demand_service_status_not_accessible)
    }
    val wheelchairAccessibleInfo = if (wheelchairAccessible) {
      stringFormatUtils.stringOf(R.string.call_on_demand_service_status_wheelchair_accessible)
    } else ""

    val bicycleAccommodatedInfo = if (bicycleAccommodated) {
      stringFormatUtils.stringOf(R.string.call_on_demand_dialog_accommodate_bicycle)
    } else ""

    // Accessibility text for the whole card: blank parts are dropped and the rest are joined with
    // comma and space, so a missing fare or accommodation note leaves no empty slot.
    val description = sequenceOf(
        serviceName,
        agencyName,
        fareText,
        bottomSuffixName,
        serviceInfo,
        wheelchairAccessibleInfo,
        bicycleAccommodatedInfo,
        servicePeriod,
        stringFormatUtils.stringOf(inServiceStringRes),
        actionNameString,
    )
        .filter { hasText(it) }
        .joinToString()

    val contactDisclaimerText = stringFormatUtils.formatString(
        R.string.on_demand_n_contact_header,
        details.agency.longName,
    )

    // Picks the caveat variant by whether any accommodation is offered.
    val whatToExpectText = stringFormatUtils.stringOf(
        if (wheelchairAccessible || bicycleAccommodated) {
          R.string.not_all_vehicles_have_capability_any
        } else {
          R.string.not_all_vehicles_have_capability
        }
    )

    return OnDemandCardViewModel(
        details = details,
        service = serviceName,
        agency = agencyName,
        serviceDescription = topSuffixName,
        fare = fareText,
        fareVisibility = fareVisibility,
        serviceTime = serviceHours,
        serviceDays = serviceDays,
        wheelchairAccessible = wheelchairAccessible,
        accommodateBicycle = bicycleAccommodated,
        serviceAvailabilityText = actionNameString,
        relevancyDescriptionText = inServiceStringRes,
        contentDescription = description,
        infoButtonContentDescription = contactDisclaimerText,
        topBackgroundColor = serviceColor,
        bottomBackgroundColor = serviceColorDark,
        primaryFontColor = backgroundColor,
        secondaryFontColor = cardBackgroundColor,
        disabledFontColor = textColor,
        serviceAvailabilityTextColor = dialogTitleColor,
        relevancyDescriptionTextColor = dialogCancelColor,
        announcementsIconVisibility = actionVisibility,
        accommodationsText = whatToExpectText,
    )
  }

  /**
   * Each tap emits launch info built from the agency name (not the long name used for display) and
   * the service id, read from the fixed state at tap time.
   */
  fun mapToRideConfig(
      tap: Observable<Unit>,
  ): Observable<RideConfigLaunchInfo> = tap.map {
    val agencyName = state.details.agency.name
    val serviceId = state.details.service.serviceId
    RideConfigLaunchInfo(
        agencyName = agencyName,
        serviceId = serviceId
    )
  }

  /**
   * Darkening amounts for in-service colours, chosen by the service colour group's type: DARK uses
   * darkFactor and LIGHT uses lightFactor.
   */
  companion object {
    private fun hasText(text: String?): Boolean = !text.isNullOrBlank()
    private const val lightFactor: Float = 0.8f
    private const val darkFactor: Float = 0.9f
  }
}
