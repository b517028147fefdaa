package com.ixnonia.android.rider.base

import android.view.View
import com.ixnonia.android.rider.util.ActivityNavigator
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Abstract class that handles interaction between a [BaseModel] and a [View].
 *
 * @param M type of [BaseModel] to handle model events
 * @param V type of [View] that updates the view
 *
 * @param model [BaseModel] that interacts with services
 * @param view [View] the root of the view
 */
abstract class ViewPresenter<out M : BaseModel, out V : View>(
    val model: M,
    val view: V,
    val activityLaunchUtils: ActivityNavigator,
) {
    /**
     * Each subscription is non-null only between its paired calls: create and destroy, start and
     * stop, resume and pause.
     */
    var createSubscription: Disposable? = null

    var resumeSubscription: Disposable? = null

    var startSubscription: Disposable? = null

    /**
     * Creates the [createSubscription] when the [view] is created.
     *
     * @return [Disposable] subscribing to the [model]
     */
    abstract fun subscribeOnCreate(): Disposable

    /**
     * Creates [startSubscription] to when the subclass should start listening to events from the
     * [model]. This calls will only be consistent with the lifecycle of the presenter when
     * [onStart] and [onStop] are consistent with the presenter's lifetime.
     *
     * @return [Disposable] subscribing to [BaseModel] updates
     */
    open fun subscribeOnStart(): Disposable = Disposable.empty()

    /**
     * Creates [resumeSubscription] when the [view] is resumed.
     *
     * @return [Disposable] subscribing to the [model]
     */
    abstract fun subscribeOnResume(): Disposable

    /**
     * Lifecycle owner method called when the [view] is created. This should only be called once
     * per lifecycle. Any other view changes should be reflected in [subscribeOnStart] or
     * [subscribeOnResume].
     *
     * @see [subscribeOnCreate]
     */
    open fun onCreate() {
        createSubscription = subscribeOnCreate()
    }

    /**
     * Lifecycle owner method called when the [view] is destroyed. This will release any resources
     * handled by [model].
     *
     * @see [subscribeOnCreate]
     */
    open fun onDestroy() {
        // The subscription is disposed before model.clear, so nothing subscribed reacts while the
        // model releases its references.
        createSubscription?.dispose()
        createSubscription = null
        model.clear()
    }

    /**
     * Lifecycle owner method called when the [view] is resuming after being paused. This should be
     * able to be called multiple times throughout a lifecycle. All changes are registered in the
     * [resumeSubscription].
     *
     * @see [subscribeOnResume]
     */
    open fun onResume() {
        // Resume must be paired with pause; a second onResume without onPause replaces
        // resumeSubscription and leaves the earlier one undisposed.
        resumeSubscription = subscribeOnResume()
    }

    /**
     * Lifecycle owner method called when the [view] is pausing. Any changes that should last
     * throughout the [view] lifecycle should *not* be updated here since this can be called
     * multiple times throughout a lifecycle. This releases the [resumeSubscription].
     *
     * @see [subscribeOnResume]
     */
    open fun onPause() {
        // Nulling marks that no resume subscription is live and keeps a repeated onPause harmless.
        resumeSubscription?.dispose()
        resumeSubscription = null
    }

    /**
     * Lifecycle owner method called when the [view] is about to be visible. Changes that span an
     * amount of time the view should be visible such as subscribing location updates should be
     * handled here.
     *
     * @see [subscribeOnStart]
     */
    open fun onStart() {
        // By default subscribeOnStart returns Disposable.empty(), so presenters that never
        // override it still get a non-null subscription that onStop can dispose.
        startSubscription = subscribeOnStart()
    }

    /**
     * Lifecycle owner method called when the [view] is about to not be visible to handle clean up
     * of changes started in [onStart]. The [startSubscription] should be released.
     *
     * @see [subscribeOnStart]
     */
    open fun onStop() {
        startSubscription?.dispose()
        startSubscription = null
    }
}
