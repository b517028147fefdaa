/*
 * Immutable display state for the ride-history card, holding only its title text.
 */
package com.ixnonia.android.rider.card.ridehistory

data class RideHistoryCardViewModel(val text: String)
