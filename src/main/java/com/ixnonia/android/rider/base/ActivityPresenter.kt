/*
 * Lifecycle contract a presenter activity calls into. Only restoreState, start and stop must be
 * implemented; resume, pause and destroy do nothing unless overridden.
 */
package com.ixnonia.android.rider.base

import android.os.Bundle
import android.view.View

/**
 * The presenter of one activity, driven through the activity's lifecycle by [PresenterActivity].
 *
 * @param M type of the model
 * @param V type of the view
 */
interface ActivityPresenter<out M, out V> {
    /** The root view the activity shows. */
    val view: View

    fun restoreState(savedState: Bundle?)

    fun start()

    fun stop()

    fun resume() {}

    fun pause() {}

    fun destroy() {}
}
