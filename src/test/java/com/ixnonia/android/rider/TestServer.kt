/*
 * The lazy delegate makes starting idempotent: the first call starts the server, and every later
 * call, from any test in the JVM, returns that same instance.
 */
package com.ixnonia.android.rider

import stubs.server.LocalServer

/**
 * The local server the app talks to in tests: started once, before anything reads [ApiUrls], which
 * reads the `rider.server.url` setting that [LocalServer.startForApp] sets.
 */
object TestServer {
  val server: LocalServer by lazy { LocalServer.startForApp() }

  fun start(): LocalServer = server
}
