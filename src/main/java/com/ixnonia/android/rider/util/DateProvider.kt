/*
 * Supplies the current time through injection, as a new Date on each read.
 */
package com.ixnonia.android.rider.util

import java.util.Date
import javax.inject.Inject

class DateProvider @Inject constructor() {
  val now: Date get() = Date()
}
