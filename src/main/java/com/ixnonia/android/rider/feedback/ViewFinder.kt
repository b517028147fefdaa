package com.ixnonia.android.rider.feedback

import android.view.View
import androidx.annotation.IdRes

/**
 * The descendant view with this id, typed as the caller expects. A missing id or a view of
 * another type throws, so a layout that lacks the view fails where the view is looked up.
 */
inline fun <reified T : View> View.find(@IdRes id: Int): T = findViewById<View>(id) as T

/**
 * Looks the view up as [find] does and runs [init] on it before handing it back.
 */
inline fun <reified T : View> View.find(@IdRes id: Int, init: T.() -> Unit): T = find<T>(id).apply(init)
