/*
 * Binds the account details presenter to the Compose screen. It collects the presenter's
 * viewStates stream as state and passes each emission to accountDetailsScreen. Every UI callback
 * is forwarded to one presenter method, so all state changes flow back through viewStates.
 */
package com.ixnonia.android.rider.accountdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava3.subscribeAsState
import com.ixnonia.android.rider.accountdetails.ui.accountDetailsScreen

class AccountDetailsContent(private val activity: AccountDetailsActivity) {
    @Composable
    fun Content() {
        // Until viewStates first emits, the screen draws a default AccountDetailsViewState; each
        // later emission triggers recomposition, and the subscription is disposed when Content
        // leaves the composition.
        val viewState by activity.model.viewStates.subscribeAsState(AccountDetailsViewState())

        accountDetailsScreen(
            viewState = viewState,
            onTextInputChanged = { field, value -> activity.model.onFieldChanged(field, value) },
            onSaveClick = { activity.model.submitPersonalInfo() },
            onPasswordSave = { activity.model.submitPasswordChange() },
            onCancel = { activity.model.navigateBack() },
            onLoadAccount = { activity.model.showLoading() },
            onRetry = { activity.model.hideLoading() },
            onDeleteClick = { activity.model.requestDeleteAccount() },
            onItemAction = { dialog -> activity.model.onDialogDismissed(dialog) },
            onDialogResult = { dialog, action ->
                activity.model.onDialogButtonClicked(dialog, action)
            }
        )
    }
}
