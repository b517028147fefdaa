/*
 * Place record whose coordinate, address, agency address id and timestamp may each be null.
 */
package com.ixnonia.android.rider.api.ixnonia.common

import java.util.Date

data class OnDemandPlace(
    var position: Coordinate? = null,
    var address: String? = null,
    var agencyAddressId: String? = null,
    var timestamp: Date? = null
)
