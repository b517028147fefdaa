/*
 * Defines the immutable events that change account details state: loaded account info, request
 * states for personal info, password and deletion, per-field text edits, error-visibility flags
 * and the SSO dialog toggle. The class is sealed, so every subclass is declared here and a when
 * over an event can be exhaustive.
 */
package com.ixnonia.android.rider.accountdetails

import com.ixnonia.android.rider.api.ixnonia.response.FusionAuthUser
import com.ixnonia.android.rider.util.Resource

/**
 * Collection of all user actions for account details.
 */
sealed class AccountDetailsEvent {

    data class SetCurrentAccountInfo(val accountInfo: Resource<FusionAuthUser>) : AccountDetailsEvent()

    data class SetUpdatePersonalInfoRequestState(val requestState: RequestState) : AccountDetailsEvent()

    /**
     * Personal-info and password errors have separate flags, so one section can show errors while
     * the other shows none.
     */
    data class SetShowPersonalInfoErrors(val showErrors: Boolean) : AccountDetailsEvent()

    data class SetFirstName(val firstName: String) : AccountDetailsEvent()

    data class SetLastName(val lastName: String) : AccountDetailsEvent()

    data class SetPhoneNumber(val phoneNumber: String) : AccountDetailsEvent()

    data class SetEmail(val email: String) : AccountDetailsEvent()

    data class SetChangePasswordRequestState(val requestState: RequestState) : AccountDetailsEvent()

    data class SetShowPasswordErrors(val showErrors: Boolean) : AccountDetailsEvent()

    data class SetNewPassword(val password: String) : AccountDetailsEvent()

    /**
     * Each password field is set by its own event, which carries only raw text and compares
     * nothing.
     */
    data class SetConfirmPassword(val password: String) : AccountDetailsEvent()

    data class SetShowSSOInfoDialog(val show: Boolean) : AccountDetailsEvent()

    /**
     * Account deletion reports a ChangeResult, unlike the personal-info and password requests,
     * which carry a RequestState.
     */
    data class SetDeleteAccountRequestState(val state: ChangeResult) : AccountDetailsEvent()
}
