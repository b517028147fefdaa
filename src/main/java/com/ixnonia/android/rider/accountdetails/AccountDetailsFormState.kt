/*
 * Holds the form's field text and display flags; all defaults are empty strings or false, so a
 * no-argument instance is a blank form showing nothing.
 */
package com.ixnonia.android.rider.accountdetails

data class AccountDetailsFormState(
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = "",
    val emailAddress: String = "",
    val newPassword: String = "",
    val confirmPassword: String = "",
    val showSSOInfoDialog: Boolean = false,
    val showPersonalInfoErrors: Boolean = false,
    val showPasswordValidationErrors: Boolean = false
)
