/*
 * Shows onboarding confirmation dialogs and turns their button taps into OnboardingChoice values
 * on a shared PublishSubject exposed as events. Each show method builds an AlertDialog only while
 * the weakly held context is still reachable, so nothing appears once it is gone. Buttons that
 * continue the flow emit a choice; cancel buttons emit nothing and just let the dialog close. A
 * subscriber such as the presenter must already be subscribed when a button is tapped, because the
 * subject does not replay earlier choices.
 */
package com.ixnonia.android.rider.onboarding

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.TextFormatter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Helper class to show confirmation dialogs and expose a stream of user choices
 */
class OnboardingDialogHelper @Inject constructor(
    private val contextRef: WeakReference<Context>,
    private val stringFormatUtils: TextFormatter
) {

    companion object {

        @JvmStatic
        fun ignoreClick(dialog: DialogInterface, which: Int) { /* no-op */ }
    }

    /**
     * Emits each choice once, to current subscribers only.
     */
    private val subject = PublishSubject.create<OnboardingChoice>()

    /**
     * Stream of user choices from dialogs
     */
    val events: Observable<OnboardingChoice> = subject

    fun showSetFavoriteDialog(agencyName: String) {
        // If the context was collected, no dialog is shown and no choice can be emitted.
        contextRef.get()?.let { context ->

            AlertDialog.Builder(context).run {
                setTitle(R.string.onboarding_set_favorite_title)

                val message = stringFormatUtils.formatString(
                    R.string.onboarding_set_favorite_message,
                    agencyName
                )

                setMessage(message)

                setPositiveButton(
                    R.string.onboard_favorite_yes,
                    this@OnboardingDialogHelper::onSetFavoriteClick
                )

                setNegativeButton(
                    R.string.cancel,
                    this@OnboardingDialogHelper::doNothing
                )

                // The neutral button declines a favorite but still continues, emitting
                // NEXT_NO_FAVORITE.
                setNeutralButton(
                    R.string.onboard_favorite_skip,
                    this@OnboardingDialogHelper::onNoFavoriteClick
                )

                show()
            }
        }
    }

    fun showSkipDialog() {
        contextRef.get()?.let { context ->

            AlertDialog.Builder(context).run {
                setTitle(R.string.onboarding_skip_message)
                setMessage(R.string.onboarding_skip_message_body)

                // Here the positive button is the cancel action; only the neutral button emits
                // SKIP_AGENCY_SELECTION.
                setPositiveButton(R.string.cancel, Companion::ignoreClick)
                setNeutralButton(R.string.onboarding_skip, this@OnboardingDialogHelper::onSkipClick)
                show()
            }
        }
    }

    private fun onSetFavoriteClick(dialog: DialogInterface, which: Int) {
        subject.onNext(OnboardingChoice.NEXT_SET_FAVORITE)
    }

    private fun onNoFavoriteClick(dialog: DialogInterface, which: Int) {
        subject.onNext(OnboardingChoice.NEXT_NO_FAVORITE)
    }

    private fun onSkipClick(dialog: DialogInterface, which: Int) {
        subject.onNext(OnboardingChoice.SKIP_AGENCY_SELECTION)
    }

    private fun doNothing(dialog: DialogInterface, which: Int) { /* no-op */ }
}
