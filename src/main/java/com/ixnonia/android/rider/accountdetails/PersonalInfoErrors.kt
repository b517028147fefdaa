/*
 * Holds per-field validation messages for the personal info form, where null marks a field as
 * valid.
 */
package com.ixnonia.android.rider.accountdetails

data class PersonalInfoErrors(
    val firstNameError: String? = null,
    val lastNameError: String? = null,
    val phoneNumberError: String? = null,
    val emailAddressError: String? = null
) {
    /**
     * Returns true if any field has a message, so an instance built from the defaults gives false.
     */
    fun hasErrors(): Boolean {
        return firstNameError != null || lastNameError != null ||
               phoneNumberError != null || emailAddressError != null
    }
}
