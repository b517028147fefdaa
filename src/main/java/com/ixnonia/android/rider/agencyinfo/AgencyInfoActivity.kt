/*
 * Shows the agency info screen by injecting the presenter after the base onCreate and then using
 * the presenter's view as content, so injection must come before that view is read.
 */
package com.ixnonia.android.rider.agencyinfo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class AgencyInfoActivity @Inject constructor() : AppCompatActivity() {

    @Inject
    lateinit var presenter: AgencyInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(presenter.view)
    }
}
