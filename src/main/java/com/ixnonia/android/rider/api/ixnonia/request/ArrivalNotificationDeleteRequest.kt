/*
 * Request body that names the arrival notification to delete by its integer id.
 */
package com.ixnonia.android.rider.api.ixnonia.request

data class ArrivalNotificationDeleteRequest(
    val notificationId: Int
)
