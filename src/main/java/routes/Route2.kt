package routes

import com.ixnonia.android.rider.api.ixnonia.response.TripPlan
import com.ixnonia.android.rider.data.GooglePlace

/**
 * A planned transit trip with the two places it runs between.
 */
data class Route2(
    val tripPlan: TripPlan,
    val origin: GooglePlace,
    val destination: GooglePlace
)
