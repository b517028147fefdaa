/*
 * Hosts the account details flow in a navigation host that starts on account details and can push
 * change password on top of it. One view state and one set of callbacks are passed to both
 * destinations, and each destination reads only its own part of the state. When the view state
 * carries a dialog state, a dialog is drawn over the host. A dismiss or a button tap on that
 * dialog is first reported to the caller, then the back stack is popped if the dialog state asks
 * for it. Every callback except onTextInputChanged has a no-op default, and the nav controller
 * defaults to a remembered one.
 */
package com.ixnonia.android.rider.accountdetails.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.ixnonia.android.rider.accountdetails.AccountDetailsDialogType
import com.ixnonia.android.rider.accountdetails.AccountDetailsField
import com.ixnonia.android.rider.accountdetails.AccountDetailsViewState
import com.ixnonia.android.rider.accountdetails.ContactType

@Composable
internal fun accountDetailsScreen(
    modifier: Modifier = Modifier,
    viewState: AccountDetailsViewState,
    onTextInputChanged: (AccountDetailsField, String) -> Unit,
    onLoadAccount: () -> Unit = ::emptyAction,
    onPasswordSave: () -> Unit = ::emptyDismiss,
    onSaveClick: () -> Unit = ::emptyBack,
    onDeleteClick: () -> Unit = ::emptyOpen,
    onRetry: () -> Unit = ::emptyClose,
    onCancel: () -> Unit = ::emptySave,
    onItemAction: (dialogType: AccountDetailsDialogType) -> Unit = ::ignoreDialogType,
    onDialogResult: (dialogType: AccountDetailsDialogType, button: ContactType) -> Unit = ::ignoreDialogResult,
    navController: NavHostController = rememberNavController(),
) {
    // The start destination is the account details route, so change password can only be reached
    // by navigating from it.
    NavHost(
        navController,
        AccountDetailsRoutes.accountDetailsRoute,
        modifier,
    ) {
        buildNavGraph(
            viewState = viewState,
            onTextInputChanged = onTextInputChanged,
            onLoadAccount = onLoadAccount,
            onSaveClick = onSaveClick,
            onDeleteClick = onDeleteClick,
            onRetry = onRetry,
            onCancel = onCancel,
            navController = navController,
            onPasswordSave = onPasswordSave,
        )
    }

    // The dialog is drawn after the host, so it sits over whichever destination is showing. Both
    // lambdas are created only in this non-null branch, and the !! reads in the helpers depend on
    // that.
    viewState.dialogViewState?.let { dialogState ->
        AccountDetailsDialog(
            viewState = dialogState,
            onDismiss = { onViewStateAction(onItemAction, viewState, navController) },
            onButtonTapped = { dialogType, button ->
                onDialogButtonClick(onDialogResult, viewState, navController, dialogType, button)
            },
        )
    }
}

private fun onDialogButtonClick(
    onDialogResult: (dialogType: AccountDetailsDialogType, button: ContactType) -> Unit,
    viewState: AccountDetailsViewState,
    navController: NavHostController,
    dialogType: AccountDetailsDialogType,
    button: ContactType,
) {
    // Reports the tap before any pop. Whether to pop is read from the same captured viewState that
    // produced the dialog.
    onDialogResult(dialogType, button)
    if (viewState.dialogViewState!!.navigateBackOnDismiss) {
        navController.popBackStack()
    }
}

private fun onViewStateAction(
    onItemAction: (dialogType: AccountDetailsDialogType) -> Unit,
    viewState: AccountDetailsViewState,
    navController: NavHostController,
) {
    // A dismissal reports only the dialog type, with no button, and then follows the same pop rule
    // as a button tap.
    onItemAction.invoke(viewState.dialogViewState!!.type)
    if (viewState.dialogViewState!!.navigateBackOnDismiss) {
        navController.popBackStack()
    }
}

/**
 * These functions are no-op defaults for omitted callbacks, and each matches the shape of the
 * parameter it fills.
 */
private fun emptyAction() {
}

private fun emptyDismiss() {
}

private fun emptyBack() {
}

private fun ignoreDialogResult(dialogType: AccountDetailsDialogType, button: ContactType) {
}

private fun ignoreDialogType(it: AccountDetailsDialogType) {
}

private fun emptyOpen() {
}

private fun emptyClose() {
}

private fun emptySave() {
}

// Registers the account details and change password destinations.
private fun NavGraphBuilder.buildNavGraph(
    viewState: AccountDetailsViewState,
    onTextInputChanged: (AccountDetailsField, String) -> Unit,
    onLoadAccount: () -> Unit,
    onSaveClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    navController: NavHostController,
    onPasswordSave: () -> Unit,
) {
    // This screen gets only the personal info part of the state. The change password tap pushes
    // the second route, and every other tap goes straight to a caller callback.
    composable(AccountDetailsRoutes.accountDetailsRoute) {
        AccountDetailsScreen(
            viewState = viewState.personalInfoViewState,
            onTextInputChanged = onTextInputChanged,
            onChangePasswordClick = { navController.navigate(AccountDetailsRoutes.changePasswordRoute) },
            onPasswordIconClick = onLoadAccount,
            onSaveClick = onSaveClick,
            onDeleteClick = onDeleteClick,
            onInfoClick = onRetry,
            onNavigateBack = onCancel,
        )
    }

    // Both finish and back pop this destination, which returns to account details. Submit reaches
    // the caller through onPasswordSave, and text edits share the handler used by the account
    // details fields.
    composable(AccountDetailsRoutes.changePasswordRoute) {
        ChangePasswordContent(
            viewState = viewState.changePasswordViewState,
            onFinish = { navController.popBackStack() },
            onPasswordChanged = onTextInputChanged,
            onSubmit = onPasswordSave,
            onBack = { navController.popBackStack() },
        )
    }
}
