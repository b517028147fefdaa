/*
 * Adapts a Kotlin function to an RxJava Consumer by forwarding each accepted item to it.
 */
package com.ixnonia.android.rider.util

import io.reactivex.rxjava3.functions.Consumer

internal class CallbackConsumer<T>(private val callback: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        callback(t)
    }
}
