package com.ixnonia.android.rider.data

/**
 * Holds information needed to perform a lookup of details for a GooglePlace.
 */
data class GooglePlacePendingLookup(
    val placeId: String,
    val name: String
)
