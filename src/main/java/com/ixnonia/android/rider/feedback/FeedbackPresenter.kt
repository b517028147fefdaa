/*
 * Wires the form view to the model between onStart and onStop. Each start binds the view's
 * selections into the model's state, renders every view model on the main thread, finishes the
 * screen on navigation taps, and on next taps opens the submission screen with the latest
 * parameters. onStop clears these subscriptions so the next start can bind them again.
 */
package com.ixnonia.android.rider.feedback

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.FeedbackParams
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class FeedbackPresenter @Inject constructor(
    private val model: FeedbackModel,
    val view: FeedbackFormView,
    private val activityLaunchUtils: ActivityNavigator,
    lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    val disposables = CompositeDisposable()

    init {
        // Registering here lets the lifecycle call onStart and onStop without the activity
        // forwarding them.
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        model.bindSubscriptions(
            view.onFeedbackTypeChanged,
            view.onAgencyOrServiceOptionChanged
        )
            .addTo(disposables)

        model.stateStream
            .observeOn(mainThread())
            .subscribe(view::bindViewModel)
            .addTo(disposables)

        view.onNavigationItemTapped
            .observeOn(mainThread())
            .subscribeOn(mainThread())
            .subscribe { activityLaunchUtils.finishWithResult() }
            .addTo(disposables)

        view.onNextButtonTapped
            .withLatestFrom(model.feedbackParams, BiFunction { _: Unit, params: FeedbackParams -> params })
            .observeOn(mainThread())
            .subscribeOn(mainThread())
            .subscribe { activityLaunchUtils.openFeedbackSubmission(it, FeedbackActivity.REQUEST_CODE) }
            .addTo(disposables)
    }

    override fun onStop(owner: LifecycleOwner) {
        // clear, unlike dispose, keeps the container usable for the next onStart.
        disposables.clear()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun submitFeedback() {
        model.markSubmitted()
    }
}
