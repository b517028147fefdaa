/*
 * Renders a scrollable account details form from a PersonalInfoViewState and passes every edit and
 * tap back through callbacks, so the screen holds no form state of its own. Each text field sends
 * its new text, tagged with an AccountDetailsField, to onTextInputChanged. The caller must then
 * supply an updated view state before the typed text appears. Flags in the state decide whether
 * email can be edited, whether a change-password button or a locked, masked password field is
 * shown, and whether the SSO dialog from DismissableDialog is open.
 */
package com.ixnonia.android.rider.accountdetails.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.accountdetails.AccountDetailsField
import com.ixnonia.android.rider.accountdetails.PersonalInfoViewState
import com.ixnonia.android.rider.util.compose.TextField
import com.ixnonia.android.rider.util.compose.ThemedSurface
import com.ixnonia.android.rider.util.compose.TitledScreen

/**
 * TitledScreen draws the title bar with back and toolbar actions, then calls the trailing lambda
 * with its content padding, which the body reads as it.
 */
@Composable
fun AccountDetailsScreen(
    modifier: Modifier = Modifier,
    viewState: PersonalInfoViewState,
    onTextInputChanged: (AccountDetailsField, String) -> Unit,
    onChangePasswordClick: () -> Unit = {},
    onNavigationClick: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
    onPasswordIconClick: () -> Unit = {},
    onInfoClick: () -> Unit = {},
    onSaveClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
) = TitledScreen(
    modifier = modifier,
    title = stringResource(id = R.string.title_account_info),
    onBackTapped = onNavigateBack,
    actions = {
        IconButton(
            onClick = onNavigationClick,
        ) {
            Icon(
                Icons.Filled.Home,
                contentDescription = stringResource(id = R.string.push_notification_dialog_remind_later_button_text)
            )
        }
    },
) {

    // The dialog's visibility comes only from state, and onInfoClick serves as its dismiss
    // handler. The caller must clear showSSOInfoDialog in that callback, or the dialog reappears
    // on every recomposition.
    if (viewState.showSSOInfoDialog) {
        DismissableDialog(onDismiss = onInfoClick)
    }

    // The TitledScreen padding is applied before the 16dp inset, so the form clears the title bar
    // and then gets its margin. verticalScroll keeps the lower buttons reachable when the fields
    // are taller than the screen.
    Column(modifier.padding(it).padding(16.dp).verticalScroll(rememberScrollState())) {

        // Inside this block, view state properties such as firstName and emailError are read
        // without the viewState prefix.
        with (viewState) {
            Text(
                stringResource(id = 2131886673),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.subtitle1,
            )

            // The field shows whatever firstName holds and does not store keystrokes itself, so it
            // only changes after the caller updates the state in response to onTextInputChanged.
            TextField(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                value = firstName,
                onValueChange = { value -> onTextInputChanged(AccountDetailsField.FIRST_NAME, value) },
                label = { Text("First name") },
                errorMessage = firstNameError,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Next,
                ),
            )

            TextField(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                value = lastName,
                onValueChange = { value -> onTextInputChanged(AccountDetailsField.LAST_NAME, value) },
                label = { Text("Last name") },
                errorMessage = lastNameError,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Next,
                ),
            )

            Text(
                stringResource(id = 2131886238),
                modifier = Modifier.padding(top = 24.dp),
            )

            // For example, with emailEnabled false the keyboard shows Done here, because the email
            // field is disabled and cannot take focus.
            TextField(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                value = phoneNumber,
                onValueChange = { value -> onTextInputChanged(AccountDetailsField.PHONE_NUMBER, value) },
                label = { Text("Phone") },
                errorMessage = phoneNumberError,
                // The email field is only the next stop when it can be edited
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = if (emailEnabled) ImeAction.Next else ImeAction.Done,
                ),
            )

            // When emailEnabled is false, the field is read-only and shows a lock icon button as
            // its trailing icon. Tapping that button calls onPasswordIconClick.
            TextField(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = viewState.emailEnabled,
                value = email,
                onValueChange = { value -> onTextInputChanged(AccountDetailsField.EMAIL, value) },
                label = { Text("Email") },
                errorMessage = emailError,
                trailingIcon = {
                    if (!emailEnabled) {
                        IconButton(onClick = onPasswordIconClick) {
                            Icon(
                                Icons.Filled.Lock,
                                stringResource(id = R.string.info_button_description)
                            )
                        }
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
            )

            // showChangePasswordButton chooses between an active change-password button and a
            // disabled password field whose info icon is the only thing a user can tap.
            if (showChangePasswordButton) {
                OutlinedButton(
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                    onClick = onChangePasswordClick,
                    content = { Text("Change password") }
                )
            } else {
                // This uses the Material TextField directly, not the util wrapper, and is always
                // disabled with a fixed value and an empty change handler, so it never edits
                // anything. PasswordVisualTransformation masks the displayed characters.
                androidx.compose.material.TextField(
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                    enabled = false,
                    value = "********",
                    onValueChange = {},
                    label = { Text("Password")},
                    trailingIcon = {
                        IconButton(onClick = onPasswordIconClick) {
                            Icon(
                                Icons.Filled.Info,
                                stringResource(id = R.string.info_button_description)
                            )
                        }
                    },
                    visualTransformation = PasswordVisualTransformation(),
                )
            }

            // Save and delete only forward the tap. Any validation against the error fields, or
            // any confirmation step, is up to the caller.
            OutlinedButton(
                onClick = onSaveClick,
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                content = { Text("Save Changes") },
            )

            // The button's label comes from the shared composable lambda
            // AccountDetailsComposables.outlinedButtonContent rather than an inline Text.
            OutlinedButton(
                onClick = onDeleteClick,
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                content = AccountDetailsComposables.outlinedButtonContent,
            )
        }
    }

}

/**
 * The preview sets emailEnabled to false, so it shows the lock icon and the Done action on the
 * phone keyboard. All other state comes from PersonalInfoViewState defaults, and text input is
 * ignored.
 */
@Preview("Account Details Screen")
@Composable
fun AccountDetailsPreview() = ThemedSurface {
    AccountDetailsScreen(
        viewState = PersonalInfoViewState(
            firstName = "CJ",
            lastName = "Cregg",
            emailEnabled = false,
        ),
        onTextInputChanged = {_,_ ->  },
    )
}

/**
 * The dialog calls onDismiss both from onDismissRequest, which fires on back press or an outside
 * tap, and from its single confirm button, so one callback closes it either way.
 */
@Composable
fun DismissableDialog(
    onDismiss: () -> Unit,
) = AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(id = R.string.push_notification_dialog_remind_later_button_text))
            }
        },
        title = { Text(stringResource(id = R.string.sso_change_password_dialog_title)) },
        text = { Text(text = stringResource(id = R.string.sso_change_password_dialog_message)) },
    )
