/*
 * Reads the FeedbackParams from the launching intent, injects the Circuit instance, and hands a
 * FeedbackScreen to Circuit inside the themed surface. Circuit then resolves the screen's
 * presenter and UI. Launchers must put the params under PARAMS_EXTRA_KEY.
 */
package com.ixnonia.android.rider.feedback.submission

import android.os.Bundle
import androidx.activity.compose.setContent
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.CircuitContent
import com.ixnonia.android.rider.util.FeedbackParams
import com.ixnonia.android.rider.util.compose.ThemedSurface
import injection.Injector
import ui.ActivityHost
import javax.inject.Inject

/**
 * Hosts [FeedbackScreen] for the params the feedback form passed in. The presenter sets RESULT_OK
 * and finishes this activity once the feedback is sent; leaving any other way returns
 * RESULT_CANCELED.
 */
class FeedbackSubmissionActivity : ActivityHost() {

    @Inject lateinit var circuit: Circuit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before circuit is read in the first composition.
        Injector.inject(this)

        // A missing value throws instead of opening an empty form.
        val params = intent.getParcelableExtra<FeedbackParams>(PARAMS_EXTRA_KEY)
            ?: throw IllegalArgumentException("Params required to launch Feedback Submission")

        // setContent runs after both injection and the params check, so the first composition
        // never sees a missing circuit or missing params.
        setContent {
            ThemedSurface {
                CircuitCompositionLocals(circuit) {
                    CircuitContent(FeedbackScreen(params))
                }
            }
        }
    }

    companion object {
        const val PARAMS_EXTRA_KEY = "feedback_submission_params"
    }
}
