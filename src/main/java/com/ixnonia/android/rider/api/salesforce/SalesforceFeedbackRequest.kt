/*
 * Body for a feedback submission; emailAddress, description, appVersion and device are required,
 * and every other field may be null.
 */
package com.ixnonia.android.rider.api.salesforce

data class SalesforceFeedbackRequest(
    val emailAddress: String,
    val description: String,
    val agencyId: String?,
    val agencyName: String?,
    val feedbackType: String?,
    val onDemandService: String?,
    val appVersion: String,
    val username: String?,
    val accountEmail: String?,
    val device: String,
    val location: String?,
    val locationURL: String?
)
