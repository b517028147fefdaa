/*
 * Supplies Circuit with the UI for feedback screens. create returns a SubmissionContent for a
 * FeedbackScreen and null for any other screen. That content casts its state to
 * FeedbackScreen.FeedbackState and draws SubmissionScreen with it.
 */
package com.ixnonia.android.rider.feedback.submission

import javax.inject.Inject
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class SubmissionScreenFactory @Inject constructor() : Ui.Factory {

    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        // A null result tells Circuit that this factory does not handle the screen.
        return if (screen !is FeedbackScreen) {
            null
        } else {
            SubmissionContent()
        }
    }

    class SubmissionContent : Ui<CircuitUiState> {

        @Composable
        override fun Content(state: CircuitUiState, modifier: Modifier) {
            (state as FeedbackScreen.FeedbackState).run {
                SubmissionScreen(modifier, this)
            }
        }
    }
}
