package com.ixnonia.android.rider.card.alerts

/**
 * A data class, so equality compares the count text and its color.
 */
data class AlertsCardViewModel(val text: String, val textColor: Int)
