/*
 * Derives an account status from a consumer session's verification sessions, checking cases in a
 * fixed order where the first match wins.
 */
package app.verification

import com.stripe.android.link.model.AccountStatus
import com.stripe.android.model.ConsumerSession

class VerificationState(consumerSession: ConsumerSession) {

  val session = consumerSession
  val status: AccountStatus
  val sessionKey: String = consumerSession.clientSecret
  val sessionSecret: String = consumerSession.emailAddress


  init {
    // An Sms session in the Verified state takes priority, so a list holding both a verified and a
    // started Sms entry gives Verified.
    val smsVerified = consumerSession.verificationSessions.firstOrNull {
      it.type == ConsumerSession.VerificationSession.SessionType.Sms &&
          it.state == ConsumerSession.VerificationSession.SessionState.Verified
    }
    status = when {
      smsVerified != null -> {
        AccountStatus.Verified
      }
      consumerSession.verificationSessions.firstOrNull {
        it.type == ConsumerSession.VerificationSession.SessionType.SignUp &&
            it.state == ConsumerSession.VerificationSession.SessionState.Started
      } !== null -> {
        AccountStatus.Verified
      }
      consumerSession.verificationSessions.firstOrNull {
        it.type == ConsumerSession.VerificationSession.SessionType.Sms &&
            it.state == ConsumerSession.VerificationSession.SessionState.Started
      } !== null -> {
        AccountStatus.VerificationStarted
      }
      else -> {
        // Reached with an empty session list or when no listed session matches an earlier case.
        AccountStatus.NeedsVerification
      }
    }
  }
}
