/*
 * Holds a recently searched agency address with its agency name, service id and time added.
 */
package com.ixnonia.android.rider.room.entities

import androidx.annotation.Keep
import java.util.Date

@Keep
data class RecentSearchAgencyAddress(
    val addressId: String,
    val agencyName: String,
    val serviceId: String,
    val timeAdded: Date
)
