package com.ixnonia.android.rider.data

import serialization.JsonFieldName

/**
 * Only the id maps to a differently named JSON field, notification_id.
 */
data class StopArrivalNotification(

  @field:JsonFieldName("notification_id")
  var id: Int,

  var routeId: Int,

  var stopId: Int,

  var notifyDuration: Int
)
