// Stand-in for the card-token call of the Stripe SDK (Stripe.createCardToken), which asks Stripe's servers for a
// token: a billing service that cannot be reached here. It answers unpaid (no token: the callback gets an
// APIConnectionException) unless a test has set the token through setTokenForTest.
package com.stripe.android

import androidx.annotation.VisibleForTesting
import com.stripe.android.core.exception.APIConnectionException
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token

object CardTokenCall {

  private var token: Token? = null

  @VisibleForTesting
  @JvmStatic
  fun setTokenForTest(token: Token?) {
    this.token = token
  }

  @JvmStatic
  fun createCardToken(
    stripe: Stripe,
    cardParams: CardParams,
    idempotencyKey: String?,
    stripeAccountId: String?,
    callback: ApiResultCallback<Token>
  ) {
    // No request is sent; the callback runs at once, where the SDK calls back later.
    val result = token
    if (result != null) {
      callback.onSuccess(result)
    } else {
      callback.onError(APIConnectionException("No card token: the payment service cannot be reached"))
    }
  }
}
