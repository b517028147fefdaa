/*
 * Renders the change-password form inside a titled screen with a back action: a new-password field
 * with a requirements hint, a confirm-password field, a submit button and a done button. The
 * composable keeps no state of its own. Each keystroke and each clear tap goes to
 * onPasswordChanged, tagged with the AccountDetailsField it came from. The caller must send back
 * an updated ChangePasswordViewState before the fields show the new text or error. The preview
 * entry point supplies an empty state with no-op callbacks.
 */
package com.ixnonia.android.rider.accountdetails.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.accountdetails.AccountDetailsField
import com.ixnonia.android.rider.accountdetails.ChangePasswordViewState
import com.ixnonia.android.rider.util.compose.TextField
import com.ixnonia.android.rider.util.compose.ThemedSurface
import com.ixnonia.android.rider.util.compose.TitledScreen

/**
 * Draws the form in its initial look: both fields empty, no error messages, so the requirements
 * hint is visible and neither clear icon is shown.
 */
@Composable
fun PasswordScreenPreview() {
    ThemedSurface {
        ChangePasswordContent(
            viewState = ChangePasswordViewState(
                newPassword = "",
                newPasswordError = null,
                confirmPassword = "",
                confirmPasswordError = null
            ),
            onBack = ::noOpBack,
            onPasswordChanged = ::noOpPasswordChanged,
            onSubmit = ::noOpSubmit,
            onFinish = ::noOpRetry
        )
    }
}

/**
 * These no-op callbacks serve both the preview and the default arguments of ChangePasswordContent,
 * so a caller may leave out any handler.
 */
private fun noOpBack() = Unit

private fun noOpPasswordChanged(
    fieldType: AccountDetailsField,
    newText: String
) = Unit

private fun noOpSubmit() = Unit

private fun noOpRetry() = Unit

/**
 * Maps view state to widgets and widget events to callbacks. The submit and finish actions go out
 * unchanged, while text edits are tagged with their field. The preview passes arguments by name,
 * so the order of onFinish and onSubmit in the parameter list does not matter to it.
 */
@Composable
fun ChangePasswordContent(
    viewState: ChangePasswordViewState,
    onBack: () -> Unit = ::noOpBack,
    onPasswordChanged: (AccountDetailsField, String) -> Unit = ::noOpPasswordChanged,
    onFinish: () -> Unit = ::noOpRetry,
    onSubmit: () -> Unit = ::noOpSubmit
) {
    TitledScreen(
        title = stringResource(R.string.change_password_title),
        onBackTapped = onBack
    ) {
        // The column first applies the padding that TitledScreen passes to its content, then a
        // fixed 16 dp inset on top of it.
        Column(
            modifier = Modifier
                .padding(it)
                .padding(16.dp)
        ) {
            Text(text = stringResource(R.string.change_password_label))

            // The text is passed to onPasswordChanged as typed, with no trimming or length check
            // here.
            TextField(
                value = viewState.newPassword,
                onValueChange = { onPasswordChanged(AccountDetailsField.NEW_PASSWORD, it) },
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                label = {
                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.change_password_label_new)
                    )
                },
                errorMessage = viewState.newPasswordError,
                trailingIcon = {
                    if (viewState.newPassword.isNotEmpty()) {
                        IconButton(
                            onClick = {
                                onPasswordChanged(AccountDetailsField.NEW_PASSWORD, "")
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Default.Clear,
                                contentDescription = stringResource(
                                    id = R.string.change_password_delete_content_description
                                )
                            )
                        }
                    }
                },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                )
            )

            // The password requirements hint only shows while there is no error text
            if (viewState.newPasswordError == null) {
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = stringResource(R.string.change_password_requires),
                    style = MaterialTheme.typography.caption
                )
            }

            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.change_password_label_confirm)
            )
            TextField(
                value = viewState.confirmPassword,
                onValueChange = { onPasswordChanged(AccountDetailsField.CONFIRM_PASSWORD, it) },
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                label = { Text(text = stringResource(R.string.change_password_label_confirm)) },
                errorMessage = viewState.confirmPasswordError,
                trailingIcon = {
                    if (viewState.confirmPassword.isNotEmpty()) {
                        IconButton(
                            onClick = {
                                onPasswordChanged(
                                    AccountDetailsField.CONFIRM_PASSWORD,
                                    ""
                                )
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Default.Clear,
                                contentDescription = stringResource(
                                    id = R.string.change_password_delete_content_description
                                )
                            )
                        }
                    }
                },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                )
            )

            // The button is never disabled here, even while error text is showing. Whether the
            // passwords are acceptable is left to the onSubmit handler.
            Button(
                onClick = onSubmit,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            ) {
                Text(text = stringResource(R.string.change_password_change_api_button))
            }

            // This button only calls onFinish and does not submit the passwords.
            TextButton(
                onClick = onFinish,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
            ) {
                Text(text = stringResource(R.string.account_details_done))
            }
        }
    }
}
