/*
 * Holds the settings screen state in a ReplaySubject seeded with a default SettingsState and maps
 * each state through SettingsReducer into a SettingsViewModel. subscribeToState closes a feedback
 * loop. Auth token updates and user loads become events, each is reduced against the latest state,
 * and the result is pushed back into the subject. A user load starts whenever the state's auth
 * token differs from the previous state's. The caller owns the returned Disposable, and nothing is
 * reduced until subscribeToState has been called.
 */
package com.ixnonia.android.rider.dashboard.settings

import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.User
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.data.UrlAndColor
import com.ixnonia.android.rider.sources.BookedOnDemandRidesRepository
import com.ixnonia.android.rider.util.Optional
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.TokenManager
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject

@ScreenScope
class SettingsModel @Inject constructor(
    transformer: SettingsReducer,
    colorUtils: ThemeColors,
    private val authUtil: TokenManager,
    private val bookedOnDemandRidesSource: BookedOnDemandRidesRepository
) :
    BaseModel() {

    private val transformer: SettingsReducer

    /**
     * A ReplaySubject keeps every state ever pushed, so each new subscriber to states gets all
     * past states in order, starting with the seeded default.
     */
    private val stateSubject: ReplaySubject<SettingsState>

    /**
     * Pairs the privacy policy address with the neutral color; the presenter opens it in a custom
     * tab.
     */
    val privacyPolicy = UrlAndColor(
        "https://company.example/privacy-policy/",
        colorUtils.resolveColor(R.color.colorNeutral1)
    )

    val states: Observable<SettingsViewModel>

    init {
        this.stateSubject = ReplaySubject.create<SettingsState>()
        this.transformer = transformer

        // The map is lazy, so buildState runs once per state for each subscriber rather than once
        // per state.
        this.states = this.stateSubject.map { this.buildState(it) }

        // Seeding gives withLatestFrom a state to combine with and lets distinctUntilChanged fire
        // the first user load once subscribeToState runs.
        this.stateSubject.onNext(SettingsState())
    }

    fun clearAll() {
        // Refreshes push registration and clears stored on-demand rides; the state subject is not
        // touched here.
        authUtil.refreshPushRegistration()
        bookedOnDemandRidesSource.clearRides()
    }

    // Token and user updates are reduced with the latest state and fed back into the state subject.
    fun subscribeToState(): Disposable {

        val stateMapper = StateToKeyMapper
        val userFetchMapper = UserFetchMapper(transformer)
        val stateCombiner = StateCombiner(transformer)
        val stateConsumer = StateConsumer(stateSubject)

        // With tokens a, a, b in successive states, loadUser runs for a and then for b; switchMap
        // drops a's load if it is still running when b arrives.
        val userEvents = this.stateSubject.distinctUntilChanged(stateMapper).switchMap(userFetchMapper)
        val authEvents = authUtil.tokenObservable.map(StringToRowMapper)

        // Each token or user event is reduced with the newest state and the result is fed back, so
        // a reduced state starts another user load only if its token differs from the one before.
        return Observable.merge(listOf(authEvents, userEvents.map(UserToRowMapper))).withLatestFrom(stateSubject, stateCombiner)
            .subscribe(stateConsumer)
    }

    private fun buildState(state: SettingsState): SettingsViewModel {
        val transform = this.transformer.buildItems(state)
        return SettingsViewModel(transform)
    }

    private object StringToRowMapper : Function<String, SettingsReducer.SettingsEvent.SetAuthTokenEvent> {
        override fun apply(it: String): SettingsReducer.SettingsEvent.SetAuthTokenEvent = SettingsReducer.SettingsEvent.SetAuthTokenEvent(it)
    }

    private object UserToRowMapper : Function<Optional<User>, SettingsReducer.SettingsEvent.SetUserEvent> {
        override fun apply(user: Optional<User>): SettingsReducer.SettingsEvent.SetUserEvent =
            SettingsReducer.SettingsEvent.SetUserEvent(user)
    }

    private class UserFetchMapper(private val reducer: SettingsReducer) :
        Function<SettingsState, Observable<Optional<User>>> {
        override fun apply(t: SettingsState): Observable<Optional<User>> { return reducer.loadUser(t) }
    }

    private class StateCombiner(private val reducer: SettingsReducer) :
        BiFunction<SettingsReducer.SettingsEvent, SettingsState, SettingsState> {
        override fun apply(
            event: SettingsReducer.SettingsEvent,
            state: SettingsState
        ): SettingsState = reducer.reduce(event, state)

    }

    private class StateConsumer(private val subject: ReplaySubject<SettingsState>) :
        Consumer<SettingsState> {
        override fun accept(t: SettingsState) = subject.onNext(t)
    }

    /**
     * Key for distinctUntilChanged, compared by String equality; null counts as a value, so null
     * followed by null starts no new load.
     */
    private object StateToKeyMapper : Function<SettingsState, String?> {
        override fun apply(state: SettingsState): String? = state.authToken
    }
}
