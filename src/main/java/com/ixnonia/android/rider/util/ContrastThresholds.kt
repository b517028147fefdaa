/*
 * Minimum contrast ratios for normal and large text, read by ThemeColors.
 */
package com.ixnonia.android.rider.util

object ContrastThresholds {
  const val MIN_CONTRAST_NORMAL = 4.5

  const val MIN_CONTRAST_LARGE = 3.0
}
