package app.verification

import Y6.k_2

class VerificationState(consumerSession: k_2) {

  val session = consumerSession
  val status: AgencyAddressMarker
  val sessionKey: String = consumerSession.q
  val sessionSecret: String = consumerSession.r


  init {
    val smsVerified = consumerSession.u.firstOrNull {
      it.q == k_2.d_2.e_2.Sms &&
          it.r == k_2.d_2.d_3.Verified
    }
    // Order decides the result: an Sms Verified entry wins, a SignUp Started entry also counts as
    // Verified, and Sms Started applies only without those. An empty list gives NeedsVerification.
    status = when {
      smsVerified != null -> {
        AgencyAddressMarker.Verified
      }
      consumerSession.u.firstOrNull {
        it.q == k_2.d_2.e_2.SignUp &&
            it.r == k_2.d_2.d_3.Started
      } !== null -> {
        AgencyAddressMarker.Verified
      }
      consumerSession.u.firstOrNull {
        it.q == k_2.d_2.e_2.Sms &&
            it.r == k_2.d_2.d_3.Started
      } !== null -> {
        AgencyAddressMarker.VerificationStarted
      }
      else -> {
        AgencyAddressMarker.NeedsVerification
      }
    }
  }
}
