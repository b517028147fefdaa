package http.connect

import okhttp3.Response
import okhttp3.Interceptor

import okhttp3.internal.connection.Exchange
import okhttp3.internal.connection.RouteException

import okhttp3.internal.http.RealInterceptorChain

import java.io.IOException

/** Sets up the exchange for the chain's call, then passes the request on down the chain. */
object ConnectInterceptor : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: RealInterceptorChain): Response {
    val call = chain.a
    synchronized(call) {
      check(call.E) { "released" }
      check(!call.D)
      check(!call.C)
    }
    val exchangeFinder = call.y!!
    val client = call.q
    // A RouteException is reported through its lastConnectException and rethrown unchanged; any other IOException is reported,
    // then rethrown wrapped in RouteException.
    val codec = try {
      exchangeFinder.a(chain.f, client.v, chain.e.b != "GET", chain.g, chain.h).k(client, chain)
    } catch (e: RouteException) {
      exchangeFinder.trackFailure(e.lastConnectException)
      throw e
    } catch (e: IOException) {
      exchangeFinder.trackFailure(e)
      throw RouteException(e)
    }
    val exchange = Exchange(call, call.u, exchangeFinder, codec)
    call.B = exchange
    call.G = exchange
    synchronized(call) {
      call.C = true
      call.D = true
    }
    // Checked only after the exchange is stored and both flags are set.
    if (call.F) {
      throw IOException("Canceled")
    }
    return chain.copy(exchange = exchange).proceed(chain.request)
  }
}
