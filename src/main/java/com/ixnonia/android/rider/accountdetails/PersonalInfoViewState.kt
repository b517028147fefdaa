/*
 * Holds four personal info fields, empty by default, each with a nullable error, plus flags for
 * showing the password button, enabling email and showing the SSO dialog.
 */
package com.ixnonia.android.rider.accountdetails

data class PersonalInfoViewState(
    val firstName: String = "",
    val firstNameError: String? = null,
    val lastName: String = "",
    val lastNameError: String? = null,
    val email: String = "",
    val emailError: String? = null,
    val phoneNumber: String = "",
    val phoneNumberError: String? = null,
    val showChangePasswordButton: Boolean = false,
    val emailEnabled: Boolean = true,
    val showSSOInfoDialog: Boolean = false,
)
