/*
 * Lists the ride states a rider sees and maps each one to the color resource of its status text.
 */
package ride

import androidx.annotation.ColorRes
import com.ixnonia.android.rider.R

/**
 * The state of an on-demand ride as the rider sees it, derived from the server status and the
 * pickup progress (see OnDemandRide.rideStatus).
 */
enum class RideStatus {
    LOADING,
    BOOKED,
    SCHEDULED,
    DRIVER_EN_ROUTE,
    ON_TRIP,
    COMPLETE,
    CANCELED,
    CANCELED_BY_DRIVER,
    NEEDS_APPROVAL,
    DENIED;

    /**
     * The color of the ride card's status text: red for a ride that ended without a trip, orange
     * while it needs the rider, green while a vehicle is on the way or aboard, and the secondary
     * text color while loading or once complete.
     */
    @get:ColorRes
    val colorRes: Int
        get() = when (this) {
            // This when has no else, so adding a constant fails to compile until the constant is
            // given a color here.
            CANCELED, CANCELED_BY_DRIVER, DENIED -> R.color.errorRed
            NEEDS_APPROVAL -> R.color.material_orange
            DRIVER_EN_ROUTE, ON_TRIP -> R.color.colorArrivalTimeLabel
            // Booked and scheduled rides use the primary text color.
            BOOKED, SCHEDULED -> R.color.text_primary
            LOADING, COMPLETE -> R.color.text_secondary
        }
}
