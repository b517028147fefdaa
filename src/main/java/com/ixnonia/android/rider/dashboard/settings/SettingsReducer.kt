/*
 * Holds the settings screen's logic: reduce folds events into a new state, buildItems turns a
 * state into rows, and loadUser fetches the token's user. An empty token means signed out.
 */
package com.ixnonia.android.rider.dashboard.settings

import di.ScreenScope
import com.ixnonia.android.rider.AppConfig
import com.ixnonia.android.rider.api.ixnonia.response.User
import com.ixnonia.android.rider.util.Optional
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import network.TranslocApi

@ScreenScope
class SettingsReducer @Inject constructor(private val api: TranslocApi) {

    /**
     * The shallow copy leaves the passed state unchanged.
     */
    fun reduce(event: SettingsEvent, state: SettingsState): SettingsState {
        val newState = state.copy()
        when (event) {
            is SettingsEvent.SetAuthTokenEvent -> newState.authToken = event.token
            is SettingsEvent.SetUserEvent -> { newState.user = event.user.peekValue() }
        }
        return newState
    }

    fun buildItems(state: SettingsState): List<SettingsItem> {
        // With a token and two regions, the list is About, Legal, Terms, Feedback, Help, Privacy,
        // Spacer, LogOut. Without a token, Spacer is left out and RateItem replaces LogOut.
        val hasToken = state.authToken.isNotEmpty()
        val logOrRate = when {
            hasToken -> SettingsItem.LogOut(state.user?.email ?: state.user?.username)
            else -> SettingsItem.RateItem()
        }

        return buildList {
            add(SettingsItem.AboutItem())
            // Legal is left out only for exactly one region, and a null array counts as zero.
            if ((AppConfig.SUPPORTED_REGIONS ?: emptyArray<String>()).size != 1) {
                add(SettingsItem.LegalItem())
            }
            add(SettingsItem.TermsItem())
            add(SettingsItem.FeedbackItem())
            add(SettingsItem.HelpItem())
            add(SettingsItem.PrivacyItem())

            if (hasToken) {
                add(SettingsItem.SpacerItem)
            }
            add(logOrRate)
        }
    }

    fun loadUser(state: SettingsState): Observable<Optional<User>> {
        // An empty token emits an empty Optional without a network call, and API errors also
        // become an empty Optional.
        when (val token = state.authToken) {
            "" -> return Observable.just(Optional())
            else -> return api.getUser(token)
                .map { Optional(it) }
                .onErrorResumeNext { Observable.just(Optional<User>()) }
        }
    }

    sealed class SettingsEvent {
        data class SetAuthTokenEvent(val token: String) : SettingsEvent()
        data class SetUserEvent(val user: Optional<User>) : SettingsEvent()
    }

}
