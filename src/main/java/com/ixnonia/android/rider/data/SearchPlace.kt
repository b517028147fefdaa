/*
 * Place search result with an id, two text lines and an icon color.
 */
package com.ixnonia.android.rider.data

import androidx.annotation.ColorInt

data class SearchPlace(
  val placeId: String,
  val primaryText: CharSequence,
  val secondaryText: CharSequence,
  @ColorInt val iconColor: Int
)
