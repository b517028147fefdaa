/*
 * Shows a bottom sheet dialog for each VotingLocationDialogParams it receives, passing the params
 * to the view unchanged.
 */
package com.ixnonia.android.rider.dashboard.routes

import io.reactivex.rxjava3.functions.Consumer

class VotingLocationConsumer(private val view: RoutesView) : Consumer<VotingLocationDialogParams> {
    override fun accept(votingLocationDialogParams: VotingLocationDialogParams) {
        view.showBottomSheetDialog(votingLocationDialogParams)
    }
}
