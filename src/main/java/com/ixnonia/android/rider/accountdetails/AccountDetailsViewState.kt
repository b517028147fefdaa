/*
 * Groups the personal-info and change-password view states with an optional dialog state, which is
 * null when no dialog is shown.
 */
package com.ixnonia.android.rider.accountdetails

data class AccountDetailsViewState(
    val personalInfoViewState: PersonalInfoViewState = PersonalInfoViewState(),
    val changePasswordViewState: ChangePasswordViewState = ChangePasswordViewState(),
    val dialogViewState: AccountDetailsDialogViewState? = null,
)
