package com.ixnonia.android.rider.feedback

import com.ixnonia.android.rider.R

/**
 * Lists the feedback categories offered in the spinner, each tied to the string resource shown as
 * its label. Declaration order sets the spinner positions, so UNKNOWN, labelled with the select
 * prompt, comes first.
 */
enum class FeedbackType(val labelResId: Int) {
  UNKNOWN(R.string.rider_feedback_select),
  ARRIVAL_PREDICTIONS(R.string.rider_feedback_type_arrival_predictions),
  DRIVER_BEHAVIOR(R.string.rider_feedback_type_driver_behavior),
  BOOKING_RIDE_ISSUE(R.string.rider_feedback_type_booking_ride_issue),
  PAYMENT_REFUND(R.string.rider_feedback_type_payment_refund),
  LOST_STOLEN_ITEM(R.string.rider_feedback_type_lost_stolen_item),
  SUGGEST_CHANGE(R.string.rider_feedback_type_suggest_change),
  APP_FEEDBACK(R.string.rider_feedback_type_app_feedback),
  REPORT_A_BUG(R.string.rider_feedback_type_report_a_bug),
  OTHER(R.string.rider_feedback_type_other)
}
