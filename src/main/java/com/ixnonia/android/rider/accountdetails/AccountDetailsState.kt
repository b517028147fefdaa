/*
 * Holds the screen state: each request phase is Idle, Loading, Success or Failure, and
 * AccountDetailsState starts every request and the loaded user as idle.
 */
package com.ixnonia.android.rider.accountdetails

import com.ixnonia.android.rider.api.ixnonia.response.FusionAuthUser
import com.ixnonia.android.rider.api.ixnonia.response.IxnoniaApiError
import com.ixnonia.android.rider.util.Resource

sealed class RequestState {
    object Idle : RequestState()
    object Loading : RequestState()
    object Success : RequestState()
    /**
     * The error may be null, so a failure need not carry an API error.
     */
    data class Failure(val error: IxnoniaApiError?) : RequestState()
}

data class AccountDetailsState(
    val currentAccountInfo: Resource<FusionAuthUser> = Resource.Idle,
    val formState: AccountDetailsFormState = AccountDetailsFormState(),
    val updatePersonalInfoRequestState: RequestState = RequestState.Idle,
    val changePasswordRequestState: RequestState = RequestState.Idle,
    val deleteAccountRequestState: ChangeResult = ChangeResult.Idle
)
