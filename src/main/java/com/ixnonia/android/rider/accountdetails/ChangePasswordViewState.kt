/*
 * Holds the two password inputs and their error texts, where null means no error.
 */
package com.ixnonia.android.rider.accountdetails

data class ChangePasswordViewState(
    val newPassword: String = "",
    val newPasswordError: String? = null,
    val confirmPassword: String = "",
    val confirmPasswordError: String? = null
)
