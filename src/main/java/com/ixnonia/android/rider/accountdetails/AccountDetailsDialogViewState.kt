/*
 * Holds one dialog's text, kind and buttons; the secondary button text and colour default to null,
 * and navigateBackOnDismiss to false.
 */
package com.ixnonia.android.rider.accountdetails

data class AccountDetailsDialogViewState(
    val title: String,
    val subtitle: String,
    val type: AccountDetailsDialogType,
    val primaryButtonText: String,
    val secondaryButtonText: String? = null,
    val navigateBackOnDismiss: Boolean = false,
    val secondaryButtonColor: Int? = null,
)
