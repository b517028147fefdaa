/*
 * The two possible results of the notification permission check.
 */
package com.ixnonia.android.rider.sources

enum class NotificationStatus {
  GRANTED,
  DENIED
}
