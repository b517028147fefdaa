/*
 * Applies Me-screen events to state and turns that state into an ordered list of card presenters.
 * reduce copies the state and overwrites the one field the event names. buildCards lays out card
 * items in a fixed order, and refreshCards maps each item to a presenter. Presenters are kept in
 * cardCache for the reducer's lifetime, so a card that stays in consecutive builds keeps its
 * presenter, matched by MeCardItem equality. sortFavoritedStops orders stops newest-first, and
 * buildCards never calls it.
 */
package com.ixnonia.android.rider.dashboard.me

import app.favoritecard.StopInfoCardFactory
import com.ixnonia.android.rider.base.PresenterAdapter.PresenterItem
import com.ixnonia.android.rider.card.alerts.AlertsPresenterFactory
import com.ixnonia.android.rider.card.feedback.FeedbackCardInjector
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideCardFactory
import com.ixnonia.android.rider.card.ridehistory.RideHistoryCardPresenter
import di.ScreenScope
import com.ixnonia.android.rider.room.entities.Announcement
import com.ixnonia.android.rider.room.entities.BookedOnDemandRide
import com.ixnonia.android.rider.room.entities.FavoritedStop
import javax.inject.Inject
import javax.inject.Provider

@ScreenScope
class MeCardsReducer @Inject constructor(
    private val feedbackCardItemFactory: FeedbackCardInjector,
    private val favoritedStopCardItemFactory: StopInfoCardFactory,
    private val onDemandRideCardFactory: OnDemandRideCardFactory,
    private val alertsCardItemFactory: AlertsPresenterFactory,
    private val rideHistoryCardProvider: Provider<RideHistoryCardPresenter>
) {
    /**
     * Keyed by MeCardItem equality, so an equal item in a later build gets the same presenter
     * back. An entry is removed only when a build no longer contains an equal key.
     */
    private val cardCache: HashMap<MeCardItem, PresenterItem> = hashMapOf()

    /**
     * In reduce, each event replaces exactly one MeState field.
     */
    sealed class MeEvent {
        data class SetAnnouncements(var announcements: List<Announcement>) : MeEvent()
        data class SetOnDemandRides(var rides: List<BookedOnDemandRide>) : MeEvent()
        data class SetSortedFavoritedStops(var stops: List<FavoritedStop>) : MeEvent()
        data class SetHasOnDemandRides(val hasRides: Boolean) : MeEvent()
    }

    /**
     * Loading, Idle and Empty override equals and hashCode so that separate instances of the same
     * state compare equal.
     */
    sealed class LoadState {
        class Loading : LoadState() {
            override fun equals(other: Any?): Boolean = other is Loading

            override fun hashCode(): Int = Loading::class.java.hashCode()
        }

        class Idle : LoadState() {
            override fun equals(other: Any?): Boolean = other is Idle

            override fun hashCode(): Int = Idle::class.java.hashCode()
        }

        class Empty : LoadState() {
            override fun equals(other: Any?): Boolean = other is Empty

            override fun hashCode(): Int = Empty::class.java.hashCode()
        }

        /**
         * Success compares by card list contents through data class equality.
         */
        data class Success(val cards: List<PresenterItem>) : LoadState()
    }

    /**
     * Items are ordered as placeholder, optional spacer, rides, stops, then header. For example, 2
     * rides, 1 stop and showSpacer true give 6 items.
     */
    private fun buildItems(
        favoritedStops: List<FavoritedStop>? = null,
        bookedRides: List<BookedOnDemandRide>,
        showSpacer: Boolean
    ): List<MeCardItem> {
        val items = arrayListOf<MeCardItem>()

        items += MeCardItem.PlaceholderItem
        if (showSpacer) {
            items += MeCardItem.SpacerItem
        }
        bookedRides.forEach {
            items += MeCardItem.OnDemandRideCardItem(it)
        }
        // A null stop list adds no stop cards, and the header still follows the rides.
        favoritedStops?.forEach {
            items += MeCardItem.FavoritedStopCardItem(it)
        }
        items += MeCardItem.HeaderItem()

        return items
    }

    /**
     * The cache is pruned before mapping, so afterwards it holds presenters only for the current
     * cards. For example, cached {A, B} with cards [B, C] removes A, reuses B and creates C.
     */
    private fun refreshCards(cards: List<MeCardItem>): List<PresenterItem> {
        // Drop cached presenters whose cards are no longer shown
        (cardCache.keys - cards).forEach(cardCache::remove)

        return cards.map { createCard(it) }
    }

    /**
     * Returns state.copy() with only the field named by the event overwritten; every other field
     * carries over from the copy.
     */
    fun reduce(
        event: MeEvent,
        state: MeState
    ): MeState {
        val newState = state.copy()
        // The trailing apply makes this when an expression, so the compiler requires every MeEvent
        // subtype to be handled.
        when (event) {
            is MeEvent.SetAnnouncements -> {
                newState.announcements = event.announcements
            }
            is MeEvent.SetSortedFavoritedStops -> {
                newState.sortedFavoritedStops = event.stops
            }
            is MeEvent.SetOnDemandRides -> {
                newState.onDemandRides = event.rides
            }
            is MeEvent.SetHasOnDemandRides -> {
                newState.hasOnDemandRides = event.hasRides
            }
        }.apply { }

        return newState
    }

    /**
     * compareValues with o2 first reverses the order, so times 100 and 300 come out as 300, 100.
     * sortedWith is stable, so stops with equal times keep their input order.
     */
    fun sortFavoritedStops(favoriteStops: List<FavoritedStop>): List<FavoritedStop> {
        return favoriteStops.sortedWith { o1, o2 ->
            compareValues(o2.favoritedTimeMs, o1.favoritedTimeMs)
        }
    }

    // Reuses the cached presenter for a card, otherwise creates and caches a new one
    private fun createCard(card: MeCardItem): PresenterItem =
        cardCache[card] ?: when (card) {
            is MeCardItem.OnDemandRideCardItem -> onDemandRideCardFactory.create(card)
            is MeCardItem.FavoritedStopCardItem -> favoritedStopCardItemFactory.createPresenter(card)
            is MeCardItem.HeaderItem -> feedbackCardItemFactory.presenterDelegate
            is MeCardItem.PlaceholderItem -> alertsCardItemFactory.presenter
            is MeCardItem.SpacerItem -> rideHistoryCardProvider.get()
        }.also { cardCache[card] = it }

    /**
     * Builds items from the state's sorted stops, rides and spacer flag, then resolves presenters
     * through the shared cache.
     */
    fun buildCards(state: MeState): List<PresenterItem> {
        val cards = buildItems(
            favoritedStops = state.sortedFavoritedStops,
            bookedRides = state.onDemandRides,
            showSpacer = state.hasOnDemandRides
        )
        return refreshCards(cards)
    }
}
