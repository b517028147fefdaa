/*
 * Shows a Material alert dialog from an ErrorDialogUiState. The message resource fills the body
 * and the confirm button runs the optional primary callback. A text button appears only when a
 * secondary label is set, and dismiss requests go to onDismiss.
 */
package com.ixnonia.android.rider.feedback.submission

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.ixnonia.android.rider.util.compose.ThemedSurface

/**
 * Click lambdas are remembered with state as the key, so they are rebuilt only when a non-equal
 * state arrives. A null callback leaves the button enabled but does nothing.
 */
@Composable
fun ErrorDialog(
    state: ErrorDialogUiState,
    onDismiss: () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
        val onClick: () -> Unit = remember(state) { { state.onPrimaryButtonClick?.invoke() } }

        Button(onClick = onClick, content = FeedbackSubmissionComposables.okButtonContent)
    },
    dismissButton = {
        state.secondaryButtonText?.let { secondaryTextRes ->
            val onClick: () -> Unit = remember(state) { { state.onSecondaryButtonClick?.invoke() } }

            TextButton(onClick = onClick) {
                Text(stringResource(secondaryTextRes))
            }
        }
    },
    title = FeedbackSubmissionComposables.titleContent,
    text = {
        Text(stringResource(state.message))
    },
)

@Composable
@DefaultPreviews
fun ErrorDialogPreview() = ThemedSurface(FeedbackSubmissionComposables.previewContent)
