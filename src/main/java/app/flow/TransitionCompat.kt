/*
 * Wraps the API 34 transition override so that callers can guard it with an SDK check.
 */
package app.flow

import android.app.Activity
import androidx.annotation.RequiresApi

/**
 * Calls kept apart so that the API 34 method is only reached on API 34 and later.
 */
object TransitionCompat {

    /**
     * Overrides the opening transition of [activity] with the given animations.
     */
    @RequiresApi(34)
    fun overrideActivityTransition(activity: Activity, enterAnim: Int, exitAnim: Int) {
        // OVERRIDE_TRANSITION_OPEN affects only how this activity opens, not how it closes.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim)
    }
}
