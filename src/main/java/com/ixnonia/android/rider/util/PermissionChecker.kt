package com.ixnonia.android.rider.util

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionChecker @Inject constructor(
  @qualifiers.ApplicationContext private val context: Context
) {
  fun checkPermission(permission: String): Int = m1.e_2.a(context, permission)
}
