/*
 * Names each dialog kind: password and delete outcomes, error dialogs and the delete confirmation.
 */
package com.ixnonia.android.rider.accountdetails

enum class AccountDetailsDialogType {
    PASSWORD_CHANGE_SUCCESS,
    PERSONAL_INFO_GENERIC_ERROR,
    CHANGE_PASSWORD_GENERIC_ERROR,
    CONFIRM_DELETE_ACCOUNT,
    DELETE_ACCOUNT_SUCCESS,
    DELETE_ACCOUNT_FAILURE,
}
