package com.ixnonia.android.rider.api.ixnonia.response

import androidx.annotation.DrawableRes
import com.ixnonia.android.rider.R
import o5.b_2

enum class Mode {
  @b_2("walking")
  WALKING,

  @b_2("transit")
  TRANSIT,

  @b_2("ondemand")
  ONDEMAND;

  /**
   * ONDEMAND has no drawable and returns -1, so callers must check before using the result.
   */
  @DrawableRes
  @Suppress("ComplexMethod")
  fun getIcon(): Int {
    return when(this) {
      WALKING -> R.drawable.ic_walking
      TRANSIT -> R.drawable.ic_bus
      ONDEMAND -> -1
    }
  }

}
