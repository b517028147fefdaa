package com.ixnonia.android.rider.util.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Composable lambdas that show the text "Feedback".
 */
object FeedbackComposables {
    /**
     * Stored as object properties, so each lambda is created once and reused.
     */
    val textContentOne: @Composable () -> Unit = {
        Text("Feedback")
    }
    val textContentTwo: @Composable () -> Unit = {
        Text("Feedback")
    }
}
