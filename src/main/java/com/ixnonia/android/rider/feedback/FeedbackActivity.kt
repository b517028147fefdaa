/*
 * Hosts the feedback screen by showing the presenter's view after injection. When the submission
 * screen opened with REQUEST_CODE returns RESULT_OK, it tells the presenter to mark the feedback
 * submitted.
 */
package com.ixnonia.android.rider.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import injection.Injector
import di.ScreenScope
import ui.ActivityHost
import javax.inject.Inject

@ScreenScope
class FeedbackActivity @Inject constructor() : ActivityHost() {

    @Inject lateinit var presenter: FeedbackPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because presenter is lateinit and reading it
        // uninitialised throws.
        Injector.inject(this)

        setContentView(presenter.view)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.submitFeedback()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val REQUEST_CODE = 1
    }
}
