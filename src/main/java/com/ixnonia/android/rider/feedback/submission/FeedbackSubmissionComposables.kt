/*
 * Each val is a composable lambda built once, when the object is first used. The OK button and
 * title fill ErrorDialog's slots, and previewContent renders the dialog for the tooling preview.
 */
package com.ixnonia.android.rider.feedback.submission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixnonia.android.rider.R

/**
 * The fixed slot contents of [ErrorDialog], each held in a val so the dialog reuses one lambda
 * instance on every call.
 */
internal object FeedbackSubmissionComposables {

    /**
     * The RowScope receiver lets this fill the confirm Button's content slot.
     */
    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    /**
     * stringResource resolves the text at each composition, so the title follows the current
     * locale and configuration.
     */
    val titleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.error_generic_title))
    }

    /** Preview content showing the dialog with the generic error message and no second button. */
    val previewContent: @Composable () -> Unit = {
        ErrorDialog(
            state = ErrorDialogUiState(message = R.string.error_generic_message),
            onDismiss = {},
        )
    }
}
