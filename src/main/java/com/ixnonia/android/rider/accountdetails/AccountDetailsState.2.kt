package com.ixnonia.android.rider.accountdetails

import com.ixnonia.android.rider.api.ixnonia.response.FusionAuthUser
import com.ixnonia.android.rider.util.Resource

/**
 * Defaults describe a screen before anything is loaded or submitted: account info and every
 * request start Idle.
 */
internal data class AccountDetailsState(
    val currentAccountInfo: Resource<FusionAuthUser> = Resource.Idle,
    val formState: AccountDetailsFormState = AccountDetailsFormState(),
    val updatePersonalInfoRequestState: RequestState = RequestState.Idle,
    val changePasswordRequestState: RequestState = RequestState.Idle,
    val deleteAccountRequestState: ChangeResult = ChangeResult.Idle
)
