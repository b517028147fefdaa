/*
 * Requests permissions and shows snackbars for one screen's Activity. The Activity is held weakly,
 * so requestPermission and showSnackbar do nothing once it is gone.
 */
package com.ixnonia.android.rider.util

import android.app.Activity
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import di.ScreenScope
import java.lang.ref.WeakReference
import javax.inject.Inject

@ScreenScope
class PermissionHelper @Inject constructor(activity: Activity) {
    private val activityRef = WeakReference(activity)

    /**
     * Request app permissions.  The result will be returned on onRequestPermissionsResult
     */
    fun requestPermission(permission: String, requestCode: Int) {
        activityRef.get()?.let {
            // A single permission is wrapped in a one-element array, and its result comes back
            // with this requestCode.
            ActivityCompat.requestPermissions(it, arrayOf(permission), requestCode)
        }
    }

    fun hasPermission(permission: String): Boolean {
        return activityRef.get()?.let {
            ActivityCompat.shouldShowRequestPermissionRationale(it, permission)
        } ?: false
    }

    fun showSnackbar(stringRes: Int) {
        (activityRef.get()?.findViewById<ViewGroup>(android.R.id.content) as? ViewGroup)?.let {
            // The snackbar is attached to the root view above the content frame, and stringRes is
            // resolved through that view's resources.
            it.rootView?.let { view ->
                Snackbar.make(view, view.resources.getText(stringRes), Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
