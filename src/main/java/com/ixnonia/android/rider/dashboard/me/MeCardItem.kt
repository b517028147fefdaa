/*
 * Defines the keys for MeState's presenter cache; since that cache is a HashMap, equals and
 * hashCode decide which card reuses a cached presenter.
 */
package com.ixnonia.android.rider.dashboard.me

import com.ixnonia.android.rider.room.entities.BookedOnDemandRide
import com.ixnonia.android.rider.room.entities.FavoritedStop

/** Identifies a card in the presenter cache of [MeState]. */
sealed class MeCardItem {
    /**
     * Every HeaderItem equals every other one and hashes to the same constant, so all headers
     * share one cache entry, as the object items below do.
     */
    class HeaderItem : MeCardItem() {
        override fun equals(other: Any?): Boolean {
            return other != null && other is HeaderItem
        }

        override fun hashCode(): Int {
            return 2
        }
    }

    data class FavoritedStopCardItem(val favoritedStop: FavoritedStop) : MeCardItem()

    data class OnDemandRideCardItem(val ride: BookedOnDemandRide) : MeCardItem()

    object SpacerItem : MeCardItem()

    object PlaceholderItem : MeCardItem()
}
