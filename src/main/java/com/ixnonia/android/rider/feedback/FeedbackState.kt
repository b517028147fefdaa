/*
 * Holds the form's mutable state. snapshot returns a copy with its own options list, so in-place
 * changes to the original's list do not show through.
 */
package com.ixnonia.android.rider.feedback

import com.ixnonia.android.rider.feedback.AgencyOrServiceOption.SelectPlaceholder
import com.ixnonia.android.rider.feedback.FeedbackType.UNKNOWN
import location.GeoLocation

data class FeedbackState(
    var feedbackType: FeedbackType = UNKNOWN,
    var location: GeoLocation? = null,
    var selectedAgencyOrService: AgencyOrServiceOption = SelectPlaceholder(),
    var agencyOrServiceOptions: List<AgencyOrServiceOption> = emptyList(),
    var didSubmitFeedback: Boolean = false
) {

    fun snapshot(): FeedbackState {
        val newSnapshot = copy()
        // copy is shallow, so without this both states would share one list object. Other fields
        // stay shared references.
        newSnapshot.agencyOrServiceOptions = newSnapshot.agencyOrServiceOptions.toList()
        return newSnapshot
    }
}
