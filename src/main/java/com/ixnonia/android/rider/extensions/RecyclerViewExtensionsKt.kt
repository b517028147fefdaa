package com.ixnonia.android.rider.extensions

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Emits signals when page changes in a recycler view occur
 * We consider a page change to be when one item has been fully scrolled passed
 * and the next is settled in
 */
fun RecyclerView.onPageChanged(): Observable<Int> =
    Observable.create<Int> { emitter -> emitPageChanges(this, emitter) }.distinctUntilChanged()

/**
 * One listener per subscriber; disposing the stream runs the cancellable, which detaches this
 * listener from the view.
 */
private fun emitPageChanges(view: RecyclerView, emitter: ObservableEmitter<Int>) {
    val scrollListener = PageChangeListener(emitter)
    view.addOnScrollListener(scrollListener)
    emitter.setCancellable { removeListener(view, scrollListener) }
}

private fun removeListener(view: RecyclerView, listener: PageChangeListener) {
    view.removeOnScrollListener(listener)
}
