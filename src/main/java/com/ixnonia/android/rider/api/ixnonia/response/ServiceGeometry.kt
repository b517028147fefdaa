package com.ixnonia.android.rider.api.ixnonia.response

import com.google.gson.JsonObject as LocationSource

/**
 * Data-class equality compares both the pickup and dropoff sources.
 */
data class ServiceGeometry(
    val pickup: LocationSource,
    val dropoff: LocationSource
)
