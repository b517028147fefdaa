/*
 * Applies the TransitionAnimIds enter and exit pair to this activity: SDK 34 and above go through
 * TransitionCompat, older levels through overridePendingTransition.
 */
package app.flow

import android.app.Activity
import android.os.Build

fun Activity.overrideActivityAnimation() {
    if (Build.VERSION.SDK_INT >= 34) {
        TransitionCompat.overrideActivityTransition(
                /* activity = */ this,
                /* enterAnim = */ TransitionAnimIds.enterAnim,
                /* exitAnim = */ TransitionAnimIds.exitAnim
        )
    } else {
        overridePendingTransition(TransitionAnimIds.enterAnim, TransitionAnimIds.exitAnim)
    }
}
