/*
 * Renders the feedback form from a FeedbackState the presenter produces: Loading shows a centered
 * spinner and Loaded shows the form. Edits, submits and error dismissals all travel back as
 * FeedbackEvent values through the state's eventSink, so the presenter owns every value shown.
 * Back, from the toolbar or the Cancel button, goes through the activity's back dispatcher. While
 * a send runs, the button is disabled and a spinner shows below it; a failed send raises an error
 * dialog over the screen.
 */
package com.ixnonia.android.rider.feedback.submission

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.feedback.submission.FeedbackScreen.FeedbackEvent
import com.ixnonia.android.rider.feedback.submission.FeedbackScreen.FeedbackState
import com.ixnonia.android.rider.util.compose.FeedbackComposables
import com.ixnonia.android.rider.util.compose.TextField
import com.ixnonia.android.rider.util.compose.ThemedSurface
import com.ixnonia.android.rider.util.compose.TitledScreen

/**
 * Shows a spinner until the presenter has a loaded state, then the form.
 */
@Composable
fun SubmissionScreen(
    modifier: Modifier = Modifier,
    state: FeedbackState,
) {
    // Loading is matched by equality and Loaded by type; only Loaded carries the form's data.
    when (state) {
        // The caller's modifier goes to whichever branch is shown, so the spinner fills the same
        // area the form will.
        FeedbackState.Loading -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        is FeedbackState.Loaded -> FeedbackSubmissionScreen(modifier, state)
    }
}

/**
 * Holds no state of its own: every change is sent through eventSink, and the fields show only
 * what the next state carries. Back and Cancel leave without a result, so the form stays as it
 * was.
 */
@Composable
fun FeedbackSubmissionScreen(
    modifier: Modifier = Modifier,
    state: FeedbackState.Loaded,
) {
    // Null when the composition provides no owner; the safe calls then make back and Cancel do
    // nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Goes through the same dispatcher as the system back key, so any registered callback still
    // runs first.
    val onBack: () -> Unit = { backDispatcher?.onBackPressed() }

    // The toolbar's back uses the same onBack as Cancel, so both leave the screen the same way.
    TitledScreen(
        modifier = modifier,
        title = stringResource(R.string.settings_item_title_feedback),
        onBackTapped = onBack
    ) {
        // padding(it) applies the content padding from TitledScreen first, then the 16dp margin is
        // added inside it.
        Column(
            modifier = Modifier
                .padding(it)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The topic chosen on the form, e.g. "Report a Bug"
            state.params?.let { params ->
                Text(text = params.reportTypeTag, style = MaterialTheme.typography.h6)
            }

            // Shows state.email, so typed text appears only after the presenter returns a state
            // holding it. emailError is a string resource id resolved here, and null shows no
            // error. ImeAction.Next moves focus on to the feedback field.
            TextField(
                value = state.email,
                onValueChange = { state.eventSink(FeedbackEvent.SetEmail(it)) },
                modifier = Modifier.padding(top = 8.dp),
                label = { Text("Email") },
                errorMessage = state.emailError?.let { stringResource(it) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                )
            )

            // minLines keeps the box six lines tall even when it is empty. The label is a shared
            // composable, and the placeholder text comes from the state.
            TextField(
                value = state.feedbackText,
                onValueChange = { state.eventSink(FeedbackEvent.SetFeedbackText(it)) },
                modifier = Modifier.padding(top = 8.dp),
                label = FeedbackComposables.textContentOne,
                placeholder = { Text(state.placeholderText) },
                errorMessage = state.descriptionError?.let { stringResource(it) },
                minLines = 6
            )

            // Disabled while a send is in flight, so one tap sends one request.
            Button(
                onClick = { state.eventSink(FeedbackEvent.SubmitFeedback) },
                enabled = !state.showLoading,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            ) {
                SubmissionComposables.submitLabel()
            }

            // Sends no event and only triggers back, so nothing is submitted or cleared.
            TextButton(
                onClick = onBack,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
            ) {
                SubmissionComposables.cancelLabel()
            }

            // A second progress cue below the buttons, shown together with the disabled Submit
            // button while showLoading is true.
            if (state.showLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally)
                )
            }
        }
    }

    // Dismissing keeps the typed email and text, so the user can submit again.
    if (state.showError) {
        // Placed after TitledScreen, not inside it, so the dialog draws above the whole screen.
        // Both the OK button and outside dismissal send DismissError. The dialog goes away only
        // when a later state has showError false.
        ErrorDialog(
            state = ErrorDialogUiState(
                message = R.string.error_generic_message,
                onPrimaryButtonClick = { state.eventSink(FeedbackEvent.DismissError) },
            ),
            onDismiss = { state.eventSink(FeedbackEvent.DismissError) },
        )
    }
}

/**
 * Renders the example content inside the app theme, using the screen's shared preview settings.
 */
@Composable
@DefaultPreviews
fun SubmissionScreenPreview() = ThemedSurface(SubmissionComposables.examplePreview)
