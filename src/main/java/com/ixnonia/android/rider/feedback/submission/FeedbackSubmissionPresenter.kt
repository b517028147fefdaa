/*
 * Presents the feedback form, keeping email, description, field errors and the loading and failure
 * flags in retained Compose state, and rebuilds a Loaded state with an event sink on each call to
 * present. SetEmail and SetFeedbackText update their fields and clear an error once the input
 * becomes acceptable. SubmitFeedback validates both fields and, only when neither has an error,
 * sends a SalesforceFeedbackRequest on a coroutine. On success the hosting
 * FeedbackSubmissionActivity, if it is the context, gets RESULT_OK and finishes; on failure the
 * error flag stays up until DismissError.
 */
package com.ixnonia.android.rider.feedback.submission

import android.app.Activity
import android.os.Build
import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.slack.circuit.retained.rememberRetained
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.salesforce.SalesforceFeedbackRequest
import com.ixnonia.android.rider.api.salesforce.SalesforceService
import com.ixnonia.android.rider.feedback.submission.FeedbackScreen.FeedbackEvent
import com.ixnonia.android.rider.feedback.submission.FeedbackScreen.FeedbackState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import logging.AppLogger
import javax.inject.Inject

class FeedbackSubmissionPresenter @AssistedInject constructor(
    @Assisted private val screen: FeedbackScreen,
    private val salesforceService: SalesforceService,
) : Presenter<FeedbackState> {

    @AssistedFactory
    interface FeedbackPresenterFactory {
        fun createPresenter(screen: FeedbackScreen) : FeedbackSubmissionPresenter
    }

    /**
     * Supplies a presenter for FeedbackScreen only; returning null for any other screen lets
     * Circuit ask its other factories.
     */
    class FeedbackPresenterProvider @Inject constructor(
        private val factory: FeedbackPresenterFactory,
    ) : Presenter.Factory {
        override fun create(
            screen: Screen, navigator: Navigator, context: CircuitContext
        ): Presenter<*>? = when (screen) {
            is FeedbackScreen -> factory.createPresenter(screen)
            else -> null
        }
    }

    @Composable
    override fun present(): FeedbackState {
        // This is null when the composition's context is not a FeedbackSubmissionActivity, and
        // then a successful send sets no result and leaves the screen open.
        val feedbackController = when (val context = LocalContext.current) {
            is FeedbackSubmissionActivity -> context
            else -> null
        }
        // Coroutines launched from this scope belong to this composition and are cancelled when
        // present leaves it.
        val scope = rememberCoroutineScope()

        // rememberRetained keeps the form state across recompositions and configuration changes,
        // so typed input survives a rotation.
        var email by rememberRetained {
            mutableStateOf("")
        }

        var feedbackText by rememberRetained {
            mutableStateOf("")
        }

        var emailError by rememberRetained {
            mutableStateOf<Int?>(null)
        }

        var descriptionError by rememberRetained {
            mutableStateOf<Int?>(null)
        }

        var showLoading by rememberRetained {
            mutableStateOf(false)
        }

        var showError by rememberRetained {
            mutableStateOf(false)
        }

        return FeedbackState.Loaded(
            params = screen.params,
            email = email,
            emailError = emailError,
            descriptionError = descriptionError,
            placeholderText = screen.params.hintText,
            feedbackText = feedbackText,
            showLoading = showLoading,
            showError = showError,
        ) { event ->
            when (event) {
                is FeedbackEvent.SetEmail -> { // event is an email
                    email = event.email.trim()

                    // If we have emailError and email is a valid email, reset
                    if (emailError != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        emailError = null
                    }
                }

                is FeedbackEvent.SetFeedbackText -> {
                    // event is new feedback text
                    if (!event.feedbackText.isBlank()) {
                        // If text is not blank, reset descriptionError
                        descriptionError = null
                    }
                    // The description is stored untrimmed, and a blank text raises no error here
                    // because only SubmitFeedback sets one.
                    feedbackText = event.feedbackText
                }

                FeedbackEvent.SubmitFeedback -> {
                    // Both checks run before the send decision, so a single submit can flag an
                    // invalid email and a blank description together.
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())  {
                        emailError = R.string.register_account_error_invalid_email
                    }

                    if (feedbackText.isBlank()) {
                        descriptionError = R.string.feedback_error_blank_description
                    }

                    // If no error was set
                    if (emailError == null && descriptionError == null) {

                        // This runs only when both error states are null, which also requires any
                        // errors from earlier submits to have been cleared by the input events.
                        // The arguments are positional, so their order must match the request
                        // constructor.
                        val feedbackData = SalesforceFeedbackRequest(
                            email,
                            feedbackText,
                            screen.params.agencyIdTag.toString(),
                            screen.params.agencyTag,
                            screen.params.reportTypeTag,
                            screen.params.serviceTag,
                            "5.3.16",
                            null,
                            null,
                            "${Build.MANUFACTURER} ${Build.MODEL}",
                            screen.params.location,
                            screen.params.locationURL
                        )
                        scope.launch {
                            try {
                                // The loading flag is raised inside the coroutine and lowered
                                // after the try, so it drops in both the success and the failure
                                // case.
                                showLoading = true
                                AppLogger.debug(feedbackData.toString())

                                // This suspends until the service returns; any exception it throws
                                // skips setResult and finish and goes to the catch.
                                salesforceService.sendFeedback(feedbackData)
                                showLoading = false
                                feedbackController?.setResult(Activity.RESULT_OK)

                                feedbackController?.finish()
                            } catch (e: Exception) {
                                AppLogger.error(e)
                                // The flag stays true until a DismissError event, and the form
                                // keeps its input so the user can submit again.
                                showError = true
                            }
                            showLoading = false
                        }
                    }
                }

                // Only the failure flag is cleared; the field errors stay as they are.
                FeedbackEvent.DismissError -> showError = false
            }
        }
    }
}
