/*
 * Lists the ETA kinds and maps each one to a title string and an icon drawable, both chosen by
 * when.
 */
package ride

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixnonia.android.rider.R

/**
 * Which time a ride card shows: an estimate or a live time, for the pickup or the dropoff, or
 * none.
 */
enum class EtaType {
    NONE,
    ESTIMATED_PICKUP,
    LIVE_PICKUP,
    ESTIMATED_DROPOFF,
    LIVE_DROPOFF;

    /**
     * The ride card's ETA title: the pickup types and NONE read as the ETA, the dropoff types as
     * the drop-off, the same titles the card's ETA banners use.
     */
    @get:StringRes
    val label: Int
        get() = when (this) {
            // Every constant not listed here, NONE included, falls to the ETA title, so a new
            // constant gets that title by default.
            ESTIMATED_DROPOFF, LIVE_DROPOFF -> R.string.card_on_demand_ride_banner_title_dropoff
            else -> R.string.card_on_demand_ride_eta
        }

    /**
     * The ride card's ETA icon: a vehicle for a live time, a clock for an estimate or none.
     */
    @get:DrawableRes
    val iconRes: Int
        get() = when (this) {
            // In the same way, every non-live constant gets the clock icon.
            LIVE_PICKUP, LIVE_DROPOFF -> R.drawable.ic_bus
            else -> R.drawable.ic_schedule_black_24dp
        }
}
