/*
 * Maps any error from an on-demand service fetch to an empty stream, so the fetch completes
 * without emitting and without an error.
 */
package com.ixnonia.android.rider.sources

import com.ixnonia.android.rider.api.ixnonia.response.OnDemandService
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

internal object OnDemandFetchErrorToEmpty : Function<Throwable, ObservableSource<out OnDemandService>> {
    override fun apply(throwable: Throwable) = ObservableEmpty.INSTANCE as ObservableSource<out OnDemandService>
}
