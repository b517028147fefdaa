/*
 * Tests the feedback form and its submission screen, each on its own. The form tests pick spinner
 * entries and tap continue, then read the intent that was started and its FeedbackParams extra.
 * Results are handed back to the form through Robolectric's receiveResult. The submission tests
 * start FeedbackSubmissionActivity directly with built params and drive its Compose UI through
 * semantics: text fields are the nodes with a SetText action, and the button is found by its
 * OnClick action and its label. What was sent is counted on the local server before and after each
 * test, so feedback from other tests is never counted.
 */
package com.ixnonia.android.rider.feedback

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Spinner
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.TestServer
import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity
import com.ixnonia.android.rider.util.FeedbackParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feedback form as Settings opens it (ActivityNavigator.openFeedback), and the submission screen it opens. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
  @Before fun server() {
    // The submission screen posts to this server, so it must be running before each test.
    TestServer.start()
  }

  private fun openForm(): Activity = Screens.start(Intent(Screens.app, FeedbackActivity::class.java))

  /**
   * Selects the first adapter position whose item satisfies pick. first throws if no item does.
   * settle lets the selection listener run.
   */
  private fun choose(form: Activity, spinnerId: Int, pick: (Any?) -> Boolean) {
    val spinner = form.findViewById<Spinner>(spinnerId)
    val position = (0 until spinner.adapter.count).first { pick(spinner.adapter.getItem(it)) }
    spinner.setSelection(position)
    Screens.settle()
  }

  /**
   * Returns the next started intent, or null if the tap started none.
   */
  private fun tapContinue(form: Activity): Intent? {
    form.findViewById<Button>(R.id.next_button).performClick()
    Screens.settle()
    return Screens.nextStarted()
  }

  @Test fun theFormOpensTheSubmissionWithTheChosenTopicAndShowsTheThanks() {
    val form = openForm()
    choose(form, R.id.feedback_type_selector) { it == FeedbackType.APP_FEEDBACK }

    // !! fails the test if continue started nothing.
    val submission = tapContinue(form)!!
    assertEquals(FeedbackSubmissionActivity::class.java.name, submission.component!!.className)
    val params = submission.getParcelableExtra<FeedbackParams>("feedback_submission_params")!!
    assertEquals("App Feedback", params.reportTypeTag)
    assertEquals(form.getString(R.string.rider_feedback_details_track), params.hintText)
    // An app topic carries no agency: the tag is null and the id is -1.
    assertEquals(null, params.agencyTag)
    assertEquals(-1, params.agencyIdTag)

    // the submission screen answers OK: the form gives way to the thanks
    shadowOf(form).receiveResult(submission, Activity.RESULT_OK, null)
    Screens.settle()
    assertEquals(View.VISIBLE, form.findViewById<View>(R.id.confirmation_title).visibility)
    assertEquals(View.GONE, form.findViewById<View>(R.id.next_button).visibility)
  }

  @Test fun aTopicNeedingAnAgencyWaitsForOneAndAnAppTopicDoesNot() {
    val form = openForm()
    val next = form.findViewById<Button>(R.id.next_button)
    // Lost items need an agency, so continue stays disabled until one is chosen.
    choose(form, R.id.feedback_type_selector) { it == FeedbackType.LOST_STOLEN_ITEM }
    assertFalse(next.isEnabled)

    // "not listed" is an answer: the agency is sent as not found
    choose(form, R.id.agency_or_service_selector) { it is AgencyOrServiceOption.SelectPrompt }
    assertTrue(next.isEnabled)
    val params = tapContinue(form)!!.getParcelableExtra<FeedbackParams>("feedback_submission_params")!!
    assertEquals("Not found", params.agencyTag)
    assertEquals(-1, params.agencyIdTag)

    // Switching to a bug report hides the agency selector and enables continue, even though no
    // agency was chosen.
    choose(form, R.id.feedback_type_selector) { it == FeedbackType.REPORT_A_BUG }
    assertEquals(View.GONE, form.findViewById<View>(R.id.agency_or_service_selector).visibility)
    assertTrue(next.isEnabled)
  }

  private fun openSubmission(): Activity = Screens.start(
    Intent(Screens.app, FeedbackSubmissionActivity::class.java).putExtra(
      "feedback_submission_params",
      FeedbackParams("Driver Behavior", "Riverton Area Transit", 1, null, "Tell us what happened", "35.9, -79.0", null)
    )
  )

  /**
   * Fields are taken in the order composeNodes lists them. The tests use index 0 for the e-mail
   * and index 1 for the description.
   */
  private fun fields(screen: Activity) = Screens.composeNodes(screen).filter { SemanticsActions.SetText in it.config }

  private fun type(screen: Activity, index: Int, value: String) {
    // Calls the field's SetText action directly, the way typed input would reach it. action!!
    // fails if the node has no handler.
    fields(screen)[index].config[SemanticsActions.SetText].action!!(AnnotatedString(value))
    Screens.settle()
  }

  private fun submit(screen: Activity) {
    // Finds the clickable node whose Text values include the submit label. orEmpty covers nodes
    // that have no text at all.
    Screens.composeNodes(screen).first { node ->
      SemanticsActions.OnClick in node.config &&
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == screen.getString(R.string.feedback_submit_cta) }
    }.config[SemanticsActions.OnClick].action!!()
    Screens.settle()
  }

  @Test fun theSubmissionSendsTheFeedbackToTheWebhookAndReturnsOk() {
    // Baseline count of feedback the server already holds.
    val before = TestServer.server.feedback().size
    val screen = openSubmission()
    // The spaces around the e-mail are there to check that it is sent trimmed.
    type(screen, 0, " alex.rider@example.com ")
    type(screen, 1, "The driver waited for me.")
    submit(screen)

    // drop(before) leaves only this test's feedback. single fails unless exactly one item arrived.
    val sent = TestServer.server.feedback().drop(before).single()
    assertEquals("alex.rider@example.com", sent.get("emailAddress").asString)
    assertEquals("The driver waited for me.", sent.get("description").asString)
    assertTrue(sent.toString(), sent.toString().contains("Riverton Area Transit"))
    // A successful send finishes the screen with RESULT_OK.
    assertTrue(screen.isFinishing)
    assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
  }

  @Test fun aBadEmailAndABlankDescriptionAreBothShownAndNothingIsSent() {
    val before = TestServer.server.feedback().size
    val screen = openSubmission()
    // An address with no domain and a description of only spaces are both rejected. Both errors
    // are expected to show after a single submit.
    type(screen, 0, "alex.rider@")
    type(screen, 1, "   ")
    submit(screen)

    val texts = Screens.texts(screen)
    assertTrue(texts.toString(), screen.getString(R.string.register_account_error_invalid_email) in texts)
    assertTrue(texts.toString(), screen.getString(R.string.feedback_error_blank_description) in texts)
    // Nothing reaches the server and the screen stays open.
    assertEquals(before, TestServer.server.feedback().size)
    assertFalse(screen.isFinishing)
  }
}
