package com.ixnonia.android.rider.accountdetails

sealed class ChangeResult {
    object Idle : ChangeResult()
    /**
     * The user asked to delete and the confirmation is showing.
     */
    object Requested : ChangeResult()
    object Loading : ChangeResult()
    object Submitting : ChangeResult()
    object Completed : ChangeResult()
    /**
     * message may be null, so callers need their own fallback text.
     */
    data class Failure(val message: String? = null) : ChangeResult()
}
