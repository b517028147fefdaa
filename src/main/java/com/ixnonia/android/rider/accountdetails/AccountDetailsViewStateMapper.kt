/*
 * Turns an AccountDetailsState into per-field error messages and at most one dialog description,
 * with all text from the injected TextFormatter and the delete button color from ThemeColors. The
 * two error methods merge a failed request's per-parameter errors with local form checks, while
 * getDialogViewState picks the first matching request outcome in a fixed order. The mapper holds
 * only its injected helpers, so each call depends only on the state passed in.
 */
package com.ixnonia.android.rider.accountdetails

import android.util.Patterns
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import javax.inject.Inject

class AccountDetailsViewStateMapper @Inject constructor(
    private val stringFormatUtils: TextFormatter,
    private val colorUtils: ThemeColors
) {

    companion object {
        /**
         * New passwords shorter than this get the length error: a 7-character password fails and
         * an 8-character one passes.
         */
        private const val PASSWORD_MIN_LENGTH = 8
    }

    fun getPersonalInfoErrors(state: AccountDetailsState) : PersonalInfoErrors {
        val emailValid = Patterns.EMAIL_ADDRESS.matcher(state.formState.emailAddress).matches()

        val updateRequestState = state.updatePersonalInfoRequestState
        // This is null when the update request is not a Failure or when its Failure has no error
        // body, and then every server-derived field error below is null.
        val requestError = (updateRequestState as? RequestState.Failure)
            ?.error

        // Each field takes the description of the first server error whose parameter equals that
        // field's API key, so only the first of duplicate entries is shown and fields with no
        // match get null.
        return PersonalInfoErrors(
            firstNameError = requestError?.errors
                ?.find { it.parameter == "first_name" }
                ?.description,
            lastNameError = requestError?.errors
                ?.find { it.parameter == "last_name" }
                ?.description,
            phoneNumberError = requestError?.errors
                ?.find { it.parameter == "phone" }
                ?.description,
            // A server-side email error takes precedence over the local format check
            emailAddressError = requestError?.errors
                ?.find { it.parameter == "email" }
                ?.description
                ?: if (!emailValid) {
                    // The format message appears only when the server gave no email error.
                    stringFormatUtils.getLocalizedString(R.string.all_validation_error_message_invalid_email_address)
                } else {
                    null
                }
        )
    }

    /**
     * A Failure whose error is null or has no "password" entry gives no new-password error, even
     * for a short password, because the local length check is then skipped.
     */
    fun getChangePasswordErrors(state: AccountDetailsState) : ChangePasswordErrors {
        val changePasswordRequestState = state.changePasswordRequestState
        return ChangePasswordErrors(
            // After a failed request only the server's password error is shown; otherwise the length is checked locally
            newPasswordError = if (changePasswordRequestState is RequestState.Failure) {
                changePasswordRequestState.error
                    ?.errors
                    ?.find { it.parameter == "password" }
                    ?.description
            } else if (state.formState.newPassword.length < PASSWORD_MIN_LENGTH) {
                stringFormatUtils.getLocalizedString(R.string.changepassword_validation_errormessage_passwordlength)
            } else null,
            confirmPasswordError = if (state.formState.confirmPassword != state.formState.newPassword) {
                stringFormatUtils.getLocalizedString(R.string.changepassword_validation_errormessage_mustmatchnew)
            } else null
        )

    }

    /**
     * Only one dialog is returned, chosen by the first true branch in this order: personal-info
     * generic failure, password generic failure, password success, then delete completed, failed
     * and requested. If both the update and password requests failed without a body, only the
     * personal-info error is shown.
     */
    fun getDialogViewState(state: AccountDetailsState) : AccountDetailsDialogViewState? {
        val updateRequestState = state.updatePersonalInfoRequestState
        val changePasswordRequestState = state.changePasswordRequestState
        val deleteRequestState = state.deleteAccountRequestState
        return when {
            // A Failure without an error body has no field messages for getPersonalInfoErrors to
            // show, so it is reported through a generic dialog instead.
            updateRequestState is RequestState.Failure && updateRequestState.error == null -> {
                AccountDetailsDialogViewState(
                    title = stringFormatUtils.getLocalizedString(R.string.account_error_title),
                    subtitle = stringFormatUtils.getLocalizedString(R.string.account_error_description),
                    primaryButtonText = stringFormatUtils.getLocalizedString(R.string.all_action_ok),
                    type = AccountDetailsDialogType.PERSONAL_INFO_GENERIC_ERROR
                )
            }
            changePasswordRequestState is RequestState.Failure && changePasswordRequestState.error == null -> {
                AccountDetailsDialogViewState(
                    title = stringFormatUtils.getLocalizedString(R.string.account_error_title),
                    subtitle = stringFormatUtils.getLocalizedString(R.string.account_error_description),
                    primaryButtonText = stringFormatUtils.getLocalizedString(R.string.all_action_ok),
                    type = AccountDetailsDialogType.CHANGE_PASSWORD_GENERIC_ERROR
                )
            }
            // This is the only dialog that sets navigateBackOnDismiss, so dismissing it leaves the
            // screen after a successful password change.
            changePasswordRequestState is RequestState.Success -> {
                AccountDetailsDialogViewState(
                    title = stringFormatUtils.getLocalizedString(R.string.myaccount_passwordupdated_alert_title),
                    subtitle = stringFormatUtils.getLocalizedString(R.string.myaccount_passwordupdated_alert_description),
                    primaryButtonText = stringFormatUtils.getLocalizedString(R.string.all_action_yay),
                    type = AccountDetailsDialogType.PASSWORD_CHANGE_SUCCESS,
                    navigateBackOnDismiss = true
                )
            }
            deleteRequestState is ChangeResult.Completed -> {
                AccountDetailsDialogViewState(
                    title = stringFormatUtils.getLocalizedString(R.string.delete_account_success_title),
                    subtitle = stringFormatUtils.getLocalizedString(R.string.delete_account_success_description),
                    primaryButtonText = stringFormatUtils.getLocalizedString(R.string.all_action_ok),
                    type = AccountDetailsDialogType.DELETE_ACCOUNT_SUCCESS
                )
            }
            // The failure's own message becomes the subtitle when present, otherwise the generic
            // error description is used.
            deleteRequestState is ChangeResult.Failure -> {
                AccountDetailsDialogViewState(
                    title = stringFormatUtils.getLocalizedString(R.string.account_error_title),
                    subtitle = deleteRequestState.message ?: stringFormatUtils.getLocalizedString(R.string.account_error_description),
                    primaryButtonText = stringFormatUtils.getLocalizedString(R.string.all_action_ok),
                    type = AccountDetailsDialogType.DELETE_ACCOUNT_FAILURE
                )
            }
            // A requested delete shows the confirmation, with cancel as the primary button and
            // delete as the red secondary one.
            deleteRequestState is ChangeResult.Requested -> {
                AccountDetailsDialogViewState(
                    title = stringFormatUtils.getLocalizedString(R.string.delete_account_cannot_be_undone_title),
                    subtitle = stringFormatUtils.getLocalizedString(R.string.delete_account_cannot_be_undone_description),
                    primaryButtonText = stringFormatUtils.getLocalizedString(R.string.all_action_cancel),
                    type = AccountDetailsDialogType.CONFIRM_DELETE_ACCOUNT,
                    secondaryButtonText = stringFormatUtils.getLocalizedString(R.string.change_email_placeholder_delete),
                    secondaryButtonColor = colorUtils.resolveColor(R.color.errorRed)
                )
            }
            else -> {
                // Any other combination of request states means no dialog is shown.
                null
            }
        }
    }

}
