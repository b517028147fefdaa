/*
 * Shows a dialog for each OkDialogMessage it receives through OkDialogController.showDialog; the
 * presenter feeds it the model's lookup results on the main thread.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.ixnonia.android.rider.util.OkDialogController
import io.reactivex.rxjava3.functions.Consumer

class OkDialogResultConsumer(private val okDialogHelper: OkDialogController) : Consumer<OkDialogController.OkDialogMessage> {
    override fun accept(result: OkDialogController.OkDialogMessage) {
        okDialogHelper.showDialog(result)
    }
}
