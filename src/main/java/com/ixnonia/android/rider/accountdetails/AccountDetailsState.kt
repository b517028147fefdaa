package com.ixnonia.android.rider.accountdetails

import com.ixnonia.android.rider.api.ixnonia.response.IxnoniaApiError

internal sealed class AccountDetailsState {
    object Idle : AccountDetailsState()
    object Loading : AccountDetailsState()
    object Success : AccountDetailsState()
    /**
     * The error is nullable, so failure handling must cope without API error details.
     */
    data class Failure(val error: IxnoniaApiError?) : AccountDetailsState()
}
