/*
 * Holds the card presenters that MeCardsView shows in its list.
 */
package com.ixnonia.android.rider.dashboard.me

import com.ixnonia.android.rider.base.PresenterAdapter.PresenterItem

data class MeViewModel(val transitCards: List<PresenterItem>)
