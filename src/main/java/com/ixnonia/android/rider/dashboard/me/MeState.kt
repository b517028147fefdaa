/*
 * Holds the Me screen data that the reducer updates, together with presenters cached per
 * MeCardItem; as a data class, its equals covers every field, including the cache.
 */
package com.ixnonia.android.rider.dashboard.me

import com.ixnonia.android.rider.base.PresenterAdapter
import com.ixnonia.android.rider.room.entities.Announcement
import com.ixnonia.android.rider.room.entities.BookedOnDemandRide
import com.ixnonia.android.rider.room.entities.FavoritedStop

/**
 * copy() is shallow, so copies share the same cardPresenterCache map and list instances; a change
 * to the map through one copy shows in all of them.
 */
data class MeState(
    var announcements: List<Announcement> = emptyList(),
    var sortedFavoritedStops: List<FavoritedStop> = emptyList(),
    var onDemandRides: List<BookedOnDemandRide> = emptyList(),
    var hasOnDemandRides: Boolean = false,
    val cardPresenterCache: HashMap<MeCardItem, PresenterAdapter.PresenterItem> = hashMapOf()
)
