/*
 * Holds the change-password field messages, and hasErrors is true when either message is non-null.
 */
package com.ixnonia.android.rider.accountdetails

data class ChangePasswordErrors(
    val newPasswordError: String? = null,
    val confirmPasswordError: String? = null,
) {
    val hasErrors: Boolean
        get() = newPasswordError != null || confirmPasswordError != null
}
