/*
 * Hosts the acknowledgements screen by returning the field-injected presenter from
 * createPresenter; the lateinit field must be injected before that call.
 */
package com.ixnonia.android.rider.acknowledgements

import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.base.PresenterActivity
import javax.inject.Inject

class AcknowledgementsActivity @Inject constructor() : PresenterActivity() {

    @Inject
    lateinit var presenter: AcknowledgementsPresenter

    override fun createPresenter(): BasePresenter2<AcknowledgementsModel, AcknowledgementsView> = presenter
}
