/*
 * Pairs a URL string with a color stored as an Int.
 */
package com.ixnonia.android.rider.data

data class UrlAndColor(
  val url: String,
  val color: Int
)
