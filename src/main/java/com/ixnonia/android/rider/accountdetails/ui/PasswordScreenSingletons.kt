/*
 * Holds one composable lambda that shows AccountDetailsDialog with fixed placeholder text, the
 * CHANGE_PASSWORD_GENERIC_ERROR type and a red secondary button. Both dialog callbacks are wired
 * to no-ops, so dismissing or tapping does nothing.
 */
package com.ixnonia.android.rider.accountdetails.ui

import android.graphics.Color
import androidx.compose.runtime.Composable
import com.ixnonia.android.rider.accountdetails.AccountDetailsDialogType
import com.ixnonia.android.rider.accountdetails.AccountDetailsDialogViewState
import com.ixnonia.android.rider.accountdetails.ContactType

object PasswordScreenSingletons {
    val content: @Composable () -> Unit = {
        AccountDetailsDialog(
            viewState = AccountDetailsDialogViewState(
                type = AccountDetailsDialogType.CHANGE_PASSWORD_GENERIC_ERROR,
                title = "Title",
                subtitle = "Subtitle",
                primaryButtonText = "Primary Button",
                secondaryButtonText = "Secondary Button",
                secondaryButtonColor = Color.RED
            ),
            onDismiss = ::noOpPreviewAction,
            onButtonTapped = ::noOpPreviewError
        )
    }

    private fun noOpPreviewAction() = Unit

    private fun noOpPreviewError(
        type: AccountDetailsDialogType,
        contactTypeOnError: ContactType
    ) = Unit
}
