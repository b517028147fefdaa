package com.ixnonia.android.rider.base

import io.reactivex.rxjava3.core.Observable

/**
 * An interface that provides a mechanism to observe item click events.
 */
interface Clickable {

    /**
     * Creates an [Observable] that click listeners can subscribe to.
     *
     * @return an [Observable] that emits whenever a click is performed
     */
    fun clicks(): Observable<Unit>
}
