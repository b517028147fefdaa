/*
 * The view contract the presenter drives: tap events in, with rendered state and toggle messages
 * out.
 */
package com.ixnonia.android.rider.favoritebutton

import io.reactivex.rxjava3.core.Observable

interface FavoriteButtonView {

    fun renderState(status: FavoriteButtonViewModel2)
    fun getTapEvents2(): Observable<Unit>
    fun renderDirection(visibility: Int)

    /**
     * The sign is ±1, compared against FORWARD to decide the favorited state.
     */
    enum class Direction(val sign: Float) {
        FORWARD(1f),
        BACKWARD(-1f)
    }
}
