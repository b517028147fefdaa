/*
 * Defines the parcelable Circuit screen for submitting feedback, which carries its FeedbackParams,
 * along with the UI states its presenter emits and the events the UI sends back through the
 * state's event sink.
 */
package com.ixnonia.android.rider.feedback.submission

import androidx.annotation.StringRes
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import com.ixnonia.android.rider.util.FeedbackParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackScreen(val params: FeedbackParams) : Screen {

    sealed interface FeedbackState : CircuitUiState {
        data object Loading : FeedbackState

        /**
         * Error fields hold string resource IDs, where null means no error; the presenter sets
         * them and the UI resolves them to text.
         */
        data class Loaded(
            val params: FeedbackParams?,
            val email: String = "",
            @StringRes val emailError: Int? = null,
            @StringRes val descriptionError: Int? = null,
            val placeholderText: String,
            val feedbackText: String = "",
            val showLoading: Boolean = false,
            val showError: Boolean = false,
            val eventSink: (FeedbackEvent) -> Unit, // receives events from the UI
        ) : FeedbackState
    }

    /**
     * The presenter's event sink handles every event, and SubmitFeedback validates the input
     * before anything is sent.
     */
    sealed interface FeedbackEvent {
        data class SetEmail(val email: String): FeedbackEvent
        data class SetFeedbackText(val feedbackText: String): FeedbackEvent
        data object SubmitFeedback: FeedbackEvent
        data object DismissError : FeedbackEvent
    }
}
