/*
 * Links a route and a stop to a notify duration, and Gson reads and writes id under the key
 * notification_id.
 */
package com.ixnonia.android.rider.data

import com.google.gson.annotations.SerializedName

data class StopArrivalNotification(

  @field:SerializedName("notification_id")
  var id: Int,

  var routeId: Int,

  var stopId: Int,

  var notifyDuration: Int
)
