package com.ixnonia.android.rider.tripplanner.tripoptions

import com.ixnonia.android.rider.data.GooglePlace
import java.util.Date

/**
 * Departure time defaults to creation time; endpoints start null, loading Empty.
 */
data class TripOptionsState(
    var origin: GooglePlace? = null,
    var destination: GooglePlace? = null,
    var departureTime: Date = Date(),
    var tripOptionsLoadingState: TripOptionsLoadingState = TripOptionsLoadingState.Empty()
)
