/*
 * Renders each RoutesViewModel from the model's view state stream by handing it to the view.
 */
package com.ixnonia.android.rider.dashboard.routes

import io.reactivex.rxjava3.functions.Consumer

class ModelStateConsumer(private val view: RoutesView) : Consumer<RoutesViewModel> {
    override fun accept(viewModel: RoutesViewModel) {
        view.render(viewModel)
    }
}
