/*
 * Connects a FavoriteButtonView to FavoriteButtonViewModel. bind subscribes to the model's button
 * states and to the toggle results driven by the view's taps, and delivers both on the main
 * thread. Both subscriptions are held in one CompositeDisposable stored in subscription, and
 * unbind disposes it.
 */
package com.ixnonia.android.rider.favoritebutton

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

class FavoriteButtonPresenter @Inject constructor(
    private val model: FavoriteButtonViewModel
) {
    var subscription: Disposable? = null

    fun bind(view: FavoriteButtonView) {
        // This local shadows the property and is published only after both streams are added.
        val subscription = CompositeDisposable()
        subscription.add(
            model.buttonStates
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(_StateViewConsumer(view))
        )
        // Each emitted Int is the string resource of the added or removed message, and it is
        // passed to renderDirection.
        subscription.add(
            model.toggleFavorite(view.getTapEvents2())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(_DirectionViewConsumer(view))
        )

        this.subscription = subscription
    }

    fun unbind() {
        // The safe call makes unbind a no-op before bind or when it is repeated.
        subscription?.dispose()
        subscription = null
    }

    private class _StateViewConsumer(
        private val view: FavoriteButtonView
    ) : Consumer<FavoriteButtonViewModel2> {
        override fun accept(t: FavoriteButtonViewModel2) {
            view.renderState(t)
        }
    }

    private class _DirectionViewConsumer(
        private val view: FavoriteButtonView
    ) : Consumer<Int> {
        override fun accept(t: Int) {
            view.renderDirection(t)
        }
    }
}
