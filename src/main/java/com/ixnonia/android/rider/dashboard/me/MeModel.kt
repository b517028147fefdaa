/*
 * Keeps the Me screen state and turns it into view models. subscribeToState merges streams of
 * rides, favorite stops and announcements into reducer events. Each event is folded into the
 * latest state, and the result is pushed back into a ReplaySubject seeded with an empty MeState.
 * state maps every state emitted there to a MeViewModel through the reducer's buildCards.
 */
package com.ixnonia.android.rider.dashboard.me

import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.room.dao.FavoritedStopsDao
import com.ixnonia.android.rider.sources.AnnouncementRepository
import com.ixnonia.android.rider.sources.BookedOnDemandRidesRepository
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.ReplaySubject
import app.onboarding.OnboardingPreferences
import javax.inject.Inject

@ScreenScope
class MeModel @Inject constructor(
    private val transformer: MeCardsReducer,
    private val announcementsSource: AnnouncementRepository,
    private val bookedOnDemandRidesSource: BookedOnDemandRidesRepository,
    private val favoriteStopsDao: FavoritedStopsDao,
    private val preferencesRepository: OnboardingPreferences
) : BaseModel() {

    /**
     * A ReplaySubject replays every past state to late subscribers, so the view gets the current
     * state even if it subscribes after the reducer has run.
     */
    private val stateSubject = ReplaySubject.create<MeState>()
    val state: Observable<MeViewModel> = stateSubject.map(::toViewState)

    /**
     * The seed is needed because withLatestFrom drops events until stateSubject has emitted;
     * without it, no event would ever be reduced.
     */
    init {
        stateSubject.onNext(MeState())
    }

    private fun toViewState(meState: MeState): MeViewModel {
        return MeViewModel(transformer.buildCards(meState))
    }

    fun dismissHint() {
        preferencesRepository.setShowMeTabBadge(false)
    }

    fun subscribeToState(): Disposable {
        // distinctUntilChanged compares with MeState's data-class equals, so a reduce that returns
        // an equal state emits nothing and causes no card rebuild.
        return Observable.merge(
            bookedOnDemandRidesSource.loadVisibleRides().map(MeCardsReducer.MeEvent::SetOnDemandRides),
            bookedOnDemandRidesSource.hasRides().map(MeCardsReducer.MeEvent::SetHasOnDemandRides),
            favoriteStopsDao.loadAll().map(transformer::sortFavoritedStops).map(MeCardsReducer.MeEvent::SetSortedFavoritedStops),
            announcementsSource.announcements.map(MeCardsReducer.MeEvent::SetAnnouncements)
        ).withLatestFrom(stateSubject, transformer::reduce)
            .distinctUntilChanged()
            .subscribe { stateSubject.onNext(it) }
    }
}
