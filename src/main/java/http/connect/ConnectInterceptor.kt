@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package http.connect

import okhttp3.Response
import okhttp3.Interceptor

import okhttp3.internal.http.RealInterceptorChain

import java.io.IOException

/** Sets up the exchange for the chain's call, then passes the request on down the chain. */
object ConnectInterceptor : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val realChain = chain as RealInterceptorChain
    // RealCall.initExchange checks the call is live, finds a connection through its exchange
    // finder (reporting a failed route) and stores the exchange; a canceled call throws.
    val exchange = realChain.call.initExchange(realChain)
    return realChain.copy(exchange = exchange).proceed(realChain.request)
  }
}
