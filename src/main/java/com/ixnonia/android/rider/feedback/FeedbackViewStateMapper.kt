/*
 * Derives what the feedback screen shows from a FeedbackState: section visibility, screen titles,
 * whether submit is enabled, and the FeedbackParams that describe the report. isSubmitEnabled
 * builds on getDetailsVisibility, so changing which types hide details also changes when submit is
 * allowed. Report labels are fixed English strings from the companion object, while hint texts and
 * titles come from localized resources via TextFormatter.
 */
package com.ixnonia.android.rider.feedback

import android.view.View.GONE
import android.view.View.VISIBLE
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.FeedbackParams
import com.ixnonia.android.rider.util.TextFormatter
import di.ScreenScope
import javax.inject.Inject

private const val mapsPlaceUrl = "http://www.google.com/maps/place/"

@ScreenScope
class FeedbackViewStateMapper @Inject constructor(
  private val stringFormatUtils: TextFormatter
) {

  fun getOnDemandLabel(): String = stringFormatUtils.getLocalizedString(R.string.rider_feedback_details_ondemand, "OnDemand")

  /**
   * Details stay hidden for UNKNOWN, REPORT_A_BUG and APP_FEEDBACK; every other type shows them
   * only until feedback is submitted.
   */
  fun getDetailsVisibility(
    state: FeedbackState
  ): Int = when (state.feedbackType) {
    FeedbackType.UNKNOWN -> GONE
    FeedbackType.REPORT_A_BUG -> GONE
    FeedbackType.APP_FEEDBACK -> GONE
    else -> getNotSubmittedVisibility(state)
  }

  fun getSubmittedVisibility(state: FeedbackState): Int = if (state.didSubmitFeedback) VISIBLE else GONE

  fun getDriverFeedbackTitle(): String = stringFormatUtils.getLocalizedString(
    R.string.rider_feedback_title,
    stringFormatUtils.stringOf(R.string.rider_sbtn_driver)
  )

  fun getNotSubmittedVisibility(state: FeedbackState): Int = if (state.didSubmitFeedback) GONE else VISIBLE

  /**
   * Uses the same driver string argument as getDriverFeedbackTitle but a different title resource.
   */
  fun getRideFeedbackTitle(): String = stringFormatUtils.getLocalizedString(
    R.string.rider_sendfeedback_title,
    stringFormatUtils.stringOf(R.string.rider_sbtn_driver)
  )

  fun toDetailsModel(state: FeedbackState): FeedbackParams {
    val (label: String, message: String) = when (state.feedbackType) {
      FeedbackType.UNKNOWN -> "" to ""
      FeedbackType.ARRIVAL_PREDICTIONS -> arrivalPredictionsLabel to stringFormatUtils.stringOf(R.string.rider_feedback_details_arrival_predictions)
      FeedbackType.DRIVER_BEHAVIOR -> driverBehaviorLabel to stringFormatUtils.stringOf(R.string.rider_feedback_details_driver_behavior)
      FeedbackType.BOOKING_RIDE_ISSUE -> bookingRideIssueLabel to stringFormatUtils.stringOf(R.string.rider_feedback_details_booking)
      FeedbackType.PAYMENT_REFUND -> paymentRefundLabel to stringFormatUtils.stringOf(R.string.rider_feedback_details_payment)
      FeedbackType.LOST_STOLEN_ITEM -> lostStolenItemLabel to stringFormatUtils.stringOf(R.string.rider_feedback_details_lost)
      FeedbackType.SUGGEST_CHANGE -> scheduleServiceAreaFrequencyLabel to stringFormatUtils.stringOf(R.string.rider_feedback_details_schedule)
      FeedbackType.APP_FEEDBACK -> appFeedbackLabel to stringFormatUtils.stringOf(R.string.rider_feedback_details_track)
      FeedbackType.REPORT_A_BUG -> reportABugLabel to stringFormatUtils.stringOf(R.string.rider_feedback_details_report_a_bug)
      FeedbackType.OTHER -> otherLabel to stringFormatUtils.stringOf(R.string.rider_feedback_details_other)
    }

    // SelectPrompt yields the Not found label with agency id -1, a named option yields its own
    // fields, and any other option leaves both names null with id -1.
    val (agencyOrModeName: String?, agencyId: Int, routeName: String?) = when (state.selectedAgencyOrService) {
      is AgencyOrServiceOption.SelectPrompt -> Triple(notFoundLabel, -1, notFoundLabel)

      is AgencyOrServiceOption.AgencyOrServiceName -> {
        with(state.selectedAgencyOrService as AgencyOrServiceOption.AgencyOrServiceName) {
          Triple(agencyLongName, agencyId, serviceName)
        }
      }

      else -> Triple<String?, Int, String?>(null, -1, null)
    }

    val location = state.location

    // For latitude 1.5 and longitude 2.5, the coordinates read "1.5, 2.5" and the map link ends in
    // "1.5,2.5" with no space; with no location, both stay null.
    val locationCoordinatesText = location?.let { "${it.latitude}, ${it.longitude}" }
    val locationMapLink = location?.let { "$mapsPlaceUrl${it.latitude},${it.longitude}" }

    return FeedbackParams(
      reportTypeTag = label,
      agencyTag = agencyOrModeName,
      agencyIdTag = agencyId,
      serviceTag = routeName,
      hintText = message,
      location = locationCoordinatesText,
      locationURL = locationMapLink
    )
  }

  fun isSubmitEnabled(state: FeedbackState): Boolean {
    // Because && binds tighter than ||, submit is enabled when details are visible and the
    // selection is not SelectPlaceholder, or whenever the type is REPORT_A_BUG, APP_FEEDBACK or
    // OTHER. For example, OTHER with a placeholder selection is still enabled, while
    // DRIVER_BEHAVIOR with one is not.
    return getDetailsVisibility(state) == VISIBLE &&
        state.selectedAgencyOrService !is AgencyOrServiceOption.SelectPlaceholder ||
        state.feedbackType == FeedbackType.REPORT_A_BUG ||
        state.feedbackType == FeedbackType.APP_FEEDBACK ||
        state.feedbackType == FeedbackType.OTHER
  }

  /**
   * Report type labels are fixed English strings, so reportTypeTag stays the same whatever the
   * device language; notFoundLabel fills the agency and service tags when the selection is
   * SelectPrompt.
   */
  companion object {

    private const val arrivalPredictionsLabel = "Arrival Predictions"
    private const val driverBehaviorLabel = "Driver Behavior"
    private const val bookingRideIssueLabel = "Booking/Ride Issue"
    private const val paymentRefundLabel = "Payment/Refund"
    private const val lostStolenItemLabel = "Lost/Stolen Item"
    private const val scheduleServiceAreaFrequencyLabel = "Schedule/Service Area/Frequency"
    private const val appFeedbackLabel = "App Feedback"
    private const val reportABugLabel = "Report a Bug"
    private const val otherLabel = "Other"
    private const val notFoundLabel = "Not found"
  }
}
