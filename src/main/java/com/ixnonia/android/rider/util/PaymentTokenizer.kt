package com.ixnonia.android.rider.util

import com.ixnonia.android.rider.data.Agency
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class PaymentTokenizer @Inject constructor(
  @Named("stripe") private val stripe: j6.E_2,
  @Named("tokenTransit") private val tokenTransit: j6.E_2
) {

  fun tokenizeCard(cardParams: Y6.h_2, farePaymentService: Agency.FarePaymentService): Single<Y6.E_2> {
    return Single.create { emitter ->
      startPayment(farePaymentService, cardParams, emitter)
    }
  }

  class EmitterCallback(
    private val emitter: SingleEmitter<Y6.E_2>
  ) : j6.a_2<Y6.E_2> {
    override fun b(result: Y6.E_2) {
      emitter.onSuccess(result)
    }

    override fun a(exception: Exception) {
      emitter.onError(exception)
    }
  }

  private fun startPayment(
    farePaymentService: Agency.FarePaymentService,
    cardParams: Y6.h_2,
    emitter: SingleEmitter<Y6.E_2>
  ) {
    val callback = EmitterCallback(emitter)
    when (farePaymentService) {
      Agency.FarePaymentService.STRIPE -> {
        val gateway = stripe
        // The gateway's request runs on the gateway's own coroutine context and reports to the callback.
        CoroutineScope(gateway.c).launch(
          block = j6.I_2(j6.G_2(gateway, cardParams, null, null, null), gateway, callback, null)
            as suspend CoroutineScope.() -> Unit
        )
      }
      Agency.FarePaymentService.TOKEN_TRANSIT -> {
        val gateway = tokenTransit
        CoroutineScope(gateway.c).launch(
          block = j6.I_2(j6.G_2(gateway, cardParams, null, null, null), gateway, callback, null)
            as suspend CoroutineScope.() -> Unit
        )
      }
    }
  }
}
