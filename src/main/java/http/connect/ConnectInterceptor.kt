package http.connect

import E9.D_2
import E9.u_2

import I9.c_2
import I9.l_2

import J9.g_2

import java.io.IOException

/** Sets up the exchange for the chain's call, then passes the request on down the chain. */
object ConnectInterceptor : u_2 {
  @Throws(IOException::class)
  override fun a(chain: g_2): D_2 {
    val call = chain.a
    synchronized(call) {
      check(call.E) { "released" }
      check(!call.D)
      check(!call.C)
    }
    val exchangeFinder = call.y!!
    val client = call.q
    // An l_2 is reported through its r and rethrown unchanged; any other IOException is reported,
    // then rethrown wrapped in l_2.
    val codec = try {
      exchangeFinder.a(chain.f, client.v, chain.e.b != "GET", chain.g, chain.h).k(client, chain)
    } catch (e: l_2) {
      exchangeFinder.c(e.r)
      throw e
    } catch (e: IOException) {
      exchangeFinder.c(e)
      throw l_2(e)
    }
    val exchange = c_2(call, call.u, exchangeFinder, codec)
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
    return g_2.c(chain, 0, exchange, null, 0, 0, 0, 61).e(chain.e)
  }
}
