/*
 * Route search result carrying display names and color ints; isActive defaults to true.
 */
package com.ixnonia.android.rider.data

import androidx.annotation.ColorInt

data class SearchRoute(
  val routeId: Int,
  val shortName: String,
  val longName: String,
  val agencyLongName: String,
  @ColorInt val color: Int,
  @ColorInt val contrastingColor: Int,
  val isActive: Boolean = true
)
