/*
 * Turns card details into a Stripe token, choosing between two injected Stripe clients by the
 * agency's fare payment service. tokenizeCard wraps the request in a Single, so each subscription
 * calls startPayment afresh. startPayment picks the client and starts the card token call.
 * EmitterCallback forwards the one result or error to that subscriber.
 */
package com.ixnonia.android.rider.util

import com.ixnonia.android.rider.data.Agency
import com.stripe.android.ApiResultCallback
import com.stripe.android.CardTokenCall
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class PaymentTokenizer @Inject constructor(
  @Named("stripe") private val stripe: Stripe,
  @Named("tokenTransit") private val tokenTransit: Stripe
) {

  fun tokenizeCard(cardParams: CardParams, farePaymentService: Agency.FarePaymentService): Single<Token> {
    return Single.create { emitter ->
      startPayment(farePaymentService, cardParams, emitter)
    }
  }

  /**
   * Adapts the callback interface to the Single: whichever of onSuccess or onError arrives first
   * ends the stream.
   */
  class EmitterCallback(
    private val emitter: SingleEmitter<Token>
  ) : ApiResultCallback<Token> {
    override fun onSuccess(result: Token) {
      emitter.onSuccess(result)
    }

    override fun onError(exception: Exception) {
      emitter.onError(exception)
    }
  }

  private fun startPayment(
    farePaymentService: Agency.FarePaymentService,
    cardParams: CardParams,
    emitter: SingleEmitter<Token>
  ) {
    val callback = EmitterCallback(emitter)
    when (farePaymentService) {
      Agency.FarePaymentService.STRIPE -> {
        val gateway = stripe
        // The gateway's token request reports to the callback.
        CardTokenCall.createCardToken(gateway, cardParams, null, null, callback)
      }
      // This is the same call as the STRIPE branch; only the client differs.
      Agency.FarePaymentService.TOKEN_TRANSIT -> {
        val gateway = tokenTransit
        CardTokenCall.createCardToken(gateway, cardParams, null, null, callback)
      }
    }
  }
}
