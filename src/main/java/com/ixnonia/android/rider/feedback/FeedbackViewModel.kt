/*
 * Immutable state for FeedbackFormView.bindViewModel; the Int fields are View visibility values,
 * and nextButtonEnabled defaults to false.
 */
package com.ixnonia.android.rider.feedback

data class FeedbackViewModel(
    val agencyOrServiceVisibility: Int,
    val agenciesOrServiceOptions: List<AgencyOrServiceOption>,
    val nextButtonEnabled: Boolean = false,
    val formGroupVisibility: Int,
    val formSubtitle: String,
    val confirmationGroupVisibility: Int,
    val confirmationSubtitle: String,
    val agencyOrServiceHintText: String
)
