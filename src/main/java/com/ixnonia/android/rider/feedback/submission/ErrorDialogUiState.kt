/*
 * Holds the string resources and optional callbacks that ErrorDialog renders. Because it is a data
 * class, equality also compares the callback references.
 */
package com.ixnonia.android.rider.feedback.submission

import androidx.annotation.StringRes
import com.ixnonia.android.rider.R

data class ErrorDialogUiState(
    @StringRes val message: Int,
    @StringRes val primaryButtonText: Int = R.string.exit_dialog_retry,
    @StringRes val secondaryButtonText: Int? = null,
    val onPrimaryButtonClick: (() -> Unit)? = null,
    val onSecondaryButtonClick: (() -> Unit)? = null,
)
