package com.ixnonia.android.rider.feedback.submission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixnonia.android.rider.R

internal object SubmissionComposables {

    /**
     * Each label is held in a val, so callers always pass the same lambda instance rather than
     * building a new one on every call.
     */
    val submitLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.feedback_submit_cta))
    }

    val cancelLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    /**
     * The RowScope receiver lets this fill a Button's content slot, which is RowScope-scoped.
     */
    val buttonLabelContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.upload_error_dismiss))
    }

    /** Stub handler that ignores all events. May be used, for example, when previewing this component. */
    fun noOpHandler(event: FeedbackScreen.FeedbackEvent) = Unit

    /** Preview content showing the submission screen with example input. */
    val examplePreview: @Composable () -> Unit = {
        val state = FeedbackScreen.FeedbackState.Loaded(
            null,
            email = "user@example.com",
            null,
            placeholderText = "i.e. this is example feedback",
            feedbackText = "This is an example feedback.",
            eventSink = ::noOpHandler,
        )
        FeedbackSubmissionScreen(state = state)
    }
}
