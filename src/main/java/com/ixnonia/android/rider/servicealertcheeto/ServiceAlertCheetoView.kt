/*
 * Defines what the presenter needs from the view: drawing a state and a stream of taps.
 */
package com.ixnonia.android.rider.servicealertcheeto

import io.reactivex.rxjava3.core.Observable

interface ServiceAlertCheetoView {

    fun render(state: ServiceAlertCheetoViewModel)

    fun getTapEvents(): Observable<Unit>
}
