/*
 * Performs three host steps in a fixed order before the unchanged RiderApp.onCreate. First it
 * starts the server, then it creates the manifest's providers, then it installs a descriptor
 * factory. Each step must finish before the app's own startup can reach what it sets up.
 */
package com.ixnonia.android.rider

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.internal.maps.zzk
import java.lang.reflect.Proxy
import org.robolectric.Robolectric

/**
 * The host's part, not the app's: Android installs the manifest's content providers (here FirebaseInitProvider,
 * which starts Firebase) before `Application.onCreate`, and Robolectric does not (robolectric#8461). Robolectric
 * creates this class in place of the manifest's `RiderApp` (its `Test` + name rule); it starts the local server
 * and points the app at it ([TestServer]), installs the providers, then runs `RiderApp.onCreate` unchanged. Play
 * services' maps renderer, absent here too, is what hands BitmapDescriptorFactory its factory; markers are never drawn
 * (the map is inert), so a factory whose descriptors wrap nothing lets the screens build their marker options.
 */
class TestRiderApp : RiderApp() {
  override fun onCreate() {
    // Started before anything else, so the app's startup finds the server setting already in
    // place.
    TestServer.start()
    // The provider list comes from the package manager's view of the manifest, and orEmpty()
    // covers a package with no providers. Each provider is created with its manifest authority, in
    // the listed order.
    packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
      @Suppress("UNCHECKED_CAST")
      Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it.authority)
    }
    // Every method on this factory returns a wrapper around a bare object, whatever its arguments.
    val descriptors = Proxy.newProxyInstance(zzk::class.java.classLoader, arrayOf(zzk::class.java)) { _, _, _ ->
      ObjectWrapper.wrap(Any())
    }
    // Writes the private static field zza on BitmapDescriptorFactory before super.onCreate, so
    // descriptors built during startup already find a factory.
    BitmapDescriptorFactory::class.java.getDeclaredField("zza").apply { isAccessible = true }.set(null, descriptors)
    super.onCreate()
  }
}
