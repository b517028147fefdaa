package com.ixnonia.android.rider

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * The host's part, not the app's: Android installs the manifest's content providers (here FirebaseInitProvider,
 * which starts Firebase) before `Application.onCreate`, and Robolectric does not (robolectric#8461). Robolectric
 * creates this class in place of the manifest's `RiderApp` (its `Test` + name rule); it starts the local server
 * and points the app at it ([TestServer]), installs the providers, then runs `RiderApp.onCreate` unchanged.
 */
class TestRiderApp : RiderApp() {
  override fun onCreate() {
    TestServer.start()
    packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
      @Suppress("UNCHECKED_CAST")
      Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it.authority)
    }
    super.onCreate()
  }
}
