/*
 * Returns the raw grant result for a permission, checked against the application context, so no
 * activity is needed.
 */
package com.ixnonia.android.rider.util

import android.content.Context
import androidx.core.content.ContextCompat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionChecker @Inject constructor(
  @qualifiers.ApplicationContext private val context: Context
) {
  fun checkPermission(permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
