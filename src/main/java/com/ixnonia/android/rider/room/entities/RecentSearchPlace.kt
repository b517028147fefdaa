/*
 * Holds a recently searched place with its time added; name, address, coordinates and country may
 * be null.
 */
package com.ixnonia.android.rider.room.entities

import androidx.annotation.Keep
import java.util.Date

@Keep
data class RecentSearchPlace(
    val placeId: String,
    val name: String?,
    val address: String?,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val country: String? = null,
    val timeAdded: Date
)
