package com.ixnonia.android.rider.accountdetails

sealed class ChangeResult {
    object Idle : ChangeResult()
    object Loading : ChangeResult()
    object Submitting : ChangeResult()
    object Completed : ChangeResult()
    /**
     * message may be null, so callers need their own fallback text.
     */
    data class Failure(val message: String? = null) : ChangeResult()
}
