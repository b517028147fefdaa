/*
 * Pairs one location source for pickup with one for dropoff.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import geometry.LocationSource

data class ServiceGeometry(
    val pickup: LocationSource,
    val dropoff: LocationSource
)
