/*
 * Builds the transit service from NetworkModule's providers with a plain OkHttpClient. It checks
 * that the service reads the agency list and then that agencies' inbox from the local server.
 */
package com.ixnonia.android.rider.network

import app.di.NetworkModule
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.ixnonia.android.rider.TestServer

@RunWith(RobolectricTestRunner::class)
class LocalServerApiTest {
  @Test fun transitApiAnswersFromTheLocalServer() {
    TestServer.start()
    val module = NetworkModule()
    val gson = module.provideGson()
    val hermes = module.provideHermesService(
      module.provideHermesBaseUrl(), module.provideGsonConverterFactory(gson), module.provideRxJavaCallAdapterFactory(), OkHttpClient()
    )
    val agencies = hermes.agencies().blockingFirst()
    assertEquals(2, agencies.size)
    // The inbox takes the agency ids as one comma-joined string: ids 1 and 2 give "1,2".
    val inbox = hermes.getInbox(agencies.joinToString(",") { it.id.toString() }).blockingFirst()
    assertTrue(inbox.data.announcements.isNotEmpty())
  }
}
