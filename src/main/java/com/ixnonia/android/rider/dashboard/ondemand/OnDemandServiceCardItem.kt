package com.ixnonia.android.rider.dashboard.ondemand

import com.ixnonia.android.rider.api.ixnonia.response.OnDemandDetails

/**
 * Combines [OnDemandDetails] with the service's relevancy description.
 */
data class OnDemandServiceCardItem(
    internal val details: OnDemandDetails,
    /**
     * An index used to describe the relevancy of the service to the user.
     */
    internal val relevancyDescription: Int
)
