package com.ixnonia.android.rider.base

import android.os.Bundle
import injection.Injector
import com.ixnonia.android.rider.sources.NotificationPermissionSource
import ui.ActivityHost
import javax.inject.Inject

/**
 * Activity that handles creating, starting, stopping and destroying an [ActivityPresenter].
 * The subclass must also define [createPresenter].
 */
abstract class PresenterActivity : ActivityHost() {

    // Presenter responsible for handling view interactions
    private lateinit var presenter: ActivityPresenter<*, *>

    // Source for receiving notifications related to permission changes
    @Inject
    lateinit var notificationPermissionSource: NotificationPermissionSource

    // Set up the view and presenter and inject dependencies
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before createPresenter so a subclass can build its presenter from
        // injected fields, and notificationPermissionSource is set before any permission result
        // arrives.
        Injector.inject(this)
        presenter = createPresenter()
        setContentView(presenter.view)
        // Extras are handled before restoreState, so saved state is applied after them;
        // savedInstanceState is null on a first launch.
        intent.extras?.let { handleExtras(it) }
        presenter.restoreState(savedInstanceState)
    }

    // Default action for handling [Bundle] of extra data passed, unless overridden
    open fun handleExtras(extras: Bundle) {}

    // Tear down presenter
    override fun onDestroy() {
        // Teardown calls go to the presenter before super, the reverse of start and resume, so the
        // presenter stops while the activity is still intact.
        presenter.destroy()
        super.onDestroy()
    }

    // Pause presenter
    override fun onPause() {
        presenter.pause()
        super.onPause()
    }

    // Refresh the notification permission state once the request with code 2 has completed
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Only request code 2 refreshes the notification permission state; every code is still
        // passed on to super.
        if (requestCode == 2) {
            notificationPermissionSource.requestRefresh()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Resume presenter to handle interaction and update view
    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    // Start presenter to handle interaction and update view
    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    // Stop presenter
    override fun onStop() {
        presenter.stop()
        super.onStop()
    }

    /**
     * Creates a presenter and sets up the presenter's view. The view should be assigned to a val
     * in the presenter.
     *
     * @return the [ActivityPresenter] that handles the root view interactions
     */
    abstract fun createPresenter(): ActivityPresenter<*, *>
}
