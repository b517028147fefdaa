/*
 * Reports the page position of a RecyclerView that uses a LinearLayoutManager to an Rx emitter.
 * Settling to idle emits the first fully visible item. onScrolled also watches for changes in
 * scroll state: on a change to idle it emits the first fully visible item. On a change to settling
 * it picks the first or last fully visible item, depending on the sign of dx. The same position
 * can be emitted more than once. If there is no LinearLayoutManager, nothing is emitted.
 */
package com.ixnonia.android.rider.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Scroll listener that emits at end of the current settled page
 */
class PageChangeListener(
    private val emitter: ObservableEmitter<Int>
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at 0, which equals SCROLL_STATE_IDLE, so onScrolled calls made while idle emit
     * nothing until the state first changes.
     */
    private var lastScrollState: Int = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager

        // The safe cast yields null for other layout managers, so idle is then ignored.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
            //scroll
            emitter.onNext(layoutManager.findFirstCompletelyVisibleItemPosition())
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val scrollState = recyclerView.scrollState
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        // Only a change of state counts, so continuous dragging or settling emits nothing.
        if (lastScrollState != scrollState && layoutManager != null) {
            when (scrollState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    //manual scroll
                    emitter.onNext(layoutManager.findFirstCompletelyVisibleItemPosition())
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    //autoscroll
                    when {
                        // With dx == 0, as in a vertical scroll, settling emits nothing.
                        dx < 0 -> {
                            emitter.onNext(layoutManager.findFirstCompletelyVisibleItemPosition())
                        }
                        dx > 0 -> {
                            emitter.onNext(layoutManager.findLastCompletelyVisibleItemPosition())
                        }
                    }
                }
            }
        }

        // Updated on every call, even when no layout manager matched, so the next comparison uses
        // the newest state.
        lastScrollState = scrollState
    }
}
