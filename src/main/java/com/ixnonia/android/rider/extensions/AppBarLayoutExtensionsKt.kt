/*
 * Sets the top padding from the window insets each time they are dispatched. The other sides are
 * set to zero, and the insets are returned unchanged.
 */
package com.ixnonia.android.rider.extensions

import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

/**
 * Pads [appBar] below the status bar, so its toolbar is not drawn under it.
 */
fun applyDefaults(appBar: AppBarLayout) {
    ViewCompat.setOnApplyWindowInsetsListener(appBar) { v, insets ->
        v.setPadding(0, insets.systemWindowInsetTop, 0, 0)
        insets
    }
}
