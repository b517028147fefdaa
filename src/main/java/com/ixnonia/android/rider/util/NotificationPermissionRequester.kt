/*
 * On Android 13 and later, asks for the notification permission when it is not yet granted. It
 * checks the grant through PermissionChecker. Depending on the helper's hasPermission result, it
 * either shows a rationale dialog whose confirm button makes the request, or requests straight
 * away. Below Android 13 nothing happens, and every request uses request code 2.
 */
package com.ixnonia.android.rider.util

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.StringRes
import java.lang.ref.WeakReference
import javax.inject.Inject

class NotificationPermissionRequester @Inject constructor(
  private val context: @JvmSuppressWildcards WeakReference<Context>,
  private val permissionCheckWrapper: PermissionChecker,
  private val activityCompatWrapper: PermissionHelper
) {

  fun requestNotificationPermission(@StringRes message: Int) {
    // Both conditions must hold, and the SDK check comes first, so POST_NOTIFICATIONS is only
    // queried on versions where the platform defines it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
      && permissionCheckWrapper.checkPermission(POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) {
      if (activityCompatWrapper.hasPermission(POST_NOTIFICATIONS)) {
        showRationale(message, POST_NOTIFICATIONS, 2)
      } else {
        activityCompatWrapper.requestPermission(POST_NOTIFICATIONS, 2)
      }
    }
  }

  private fun showRationale(@StringRes message: Int, permission: String, requestCode: Int) {
    val dialogContext = context.get()
    // Once the context has been collected, no dialog appears and no request is made.
    if (dialogContext != null) {
      AlertDialog.Builder(dialogContext)
        .setPositiveButton(2131886601) { dialog, which ->
          onRationaleConfirmed(permission, requestCode, dialog, which)
        }
        .setNegativeButton(2131886190) { dialog, which -> dismissDialog(dialog, which) }
        .setTitle(2131886672)
        .setMessage(message)
        .show()
    }
  }

  private fun onRationaleConfirmed(
    permission: String,
    requestCode: Int,
    dialog: DialogInterface,
    which: Int
  ) {
    activityCompatWrapper.requestPermission(permission, requestCode)
    dismissDialog(dialog, which)
  }

  private fun dismissDialog(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
  }
}
