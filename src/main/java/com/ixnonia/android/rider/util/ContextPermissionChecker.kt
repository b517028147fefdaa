/*
 * Checks a runtime permission against a weakly held context; once that context has been collected,
 * every check reports the permission as not granted.
 */
package com.ixnonia.android.rider.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import javax.inject.Inject

class ContextPermissionChecker @Inject constructor(
  private val contextRef: @JvmSuppressWildcards WeakReference<Context>
) {

  fun isPermissionGranted(permission: String): Boolean {
    val context = contextRef.get()
    return context != null &&
      ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
  }
}
