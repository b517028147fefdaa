/*
 * Maps the API's lowercase mode strings to constants through Gson and gives each mode its drawable
 * icon.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import androidx.annotation.DrawableRes
import com.ixnonia.android.rider.R
import com.google.gson.annotations.SerializedName

enum class Mode {
  @SerializedName("walking")
  WALKING,

  @SerializedName("transit")
  TRANSIT,

  @SerializedName("ondemand")
  ONDEMAND;

  @DrawableRes
  @Suppress("ComplexMethod")
  fun getIcon(): Int {
    // ONDEMAND has no drawable and returns -1, so callers must check for it before using the
    // result as a resource.
    return when(this) {
      WALKING -> R.drawable.ic_walking
      TRANSIT -> R.drawable.ic_bus
      ONDEMAND -> -1
    }
  }

}
