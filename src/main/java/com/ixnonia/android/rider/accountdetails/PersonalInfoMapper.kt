/*
 * Copies a FusionAuthUser's names, email and phone into an AccountDetailsFormState, turning each
 * null field into an empty string, and the public function only delegates to the private builder.
 */
package com.ixnonia.android.rider.accountdetails

import com.ixnonia.android.rider.api.ixnonia.response.FusionAuthUser

fun toPersonalInfoViewState(user: FusionAuthUser): AccountDetailsFormState {
    return buildPersonalInfoViewState(user)
}

private fun buildPersonalInfoViewState(user: FusionAuthUser): AccountDetailsFormState {
    return AccountDetailsFormState(
        firstName = user.firstName.orEmpty(),
        lastName = user.lastName.orEmpty(),
        emailAddress = user.email.orEmpty(),
        phoneNumber = user.phone.orEmpty()
    )
}
