/*
 * Bundles an auth cookie and agency name with an on-demand ride booking request.
 */
package com.ixnonia.android.rider.data

import com.ixnonia.android.rider.api.ixnonia.request.BookOnDemandRideRequest

data class OnDemandBookingInfo(val authCookie: String, val agencyName: String, val request: BookOnDemandRideRequest)
