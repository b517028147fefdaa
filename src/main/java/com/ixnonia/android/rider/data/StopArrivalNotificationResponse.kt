/*
 * Wraps a single notification id, with no Gson name override.
 */
package com.ixnonia.android.rider.data

data class StopArrivalNotificationResponse(
  var notificationId: Int
)
