/*
 * Implementers return a stream of back-control taps for presenters to subscribe to.
 */
package com.ixnonia.android.rider.base

import io.reactivex.rxjava3.core.Observable

/**
 * A screen view with a navigation (back) control; clicks() emits its taps.
 */
interface NavigableView {
    fun clicks(): Observable<Unit>
}
