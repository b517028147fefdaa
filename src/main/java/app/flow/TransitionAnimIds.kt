/*
 * Platform fade animation resource ids, held as compile-time constants for passing to an activity
 * transition override.
 */
package app.flow

/**
 * Animations of an overridden activity transition: the new activity fades in, the old one out.
 */
object TransitionAnimIds {
    const val enterAnim: Int = android.R.anim.fade_in
    const val exitAnim: Int = android.R.anim.fade_out
}
