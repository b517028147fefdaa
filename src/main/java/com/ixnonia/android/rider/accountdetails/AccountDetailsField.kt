package com.ixnonia.android.rider.accountdetails

/**
 * Collection of all fields for account details.
 */
enum class AccountDetailsField {
    /**
     * Ordinals and values() follow this declared order, so reordering changes both.
     */
    FIRST_NAME, LAST_NAME, PHONE_NUMBER, EMAIL, NEW_PASSWORD, CONFIRM_PASSWORD
}
