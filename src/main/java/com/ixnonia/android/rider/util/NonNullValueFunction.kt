/*
 * Unwraps an Optional's value with a non-null assertion; apply it only after a non-null filter.
 */
package com.ixnonia.android.rider.util

import io.reactivex.rxjava3.functions.Function

internal object NonNullValueFunction : Function<Optional<*>, Any> {
    override fun apply(wrapper: Optional<*>): Any {
        return wrapper.peekValue()!!
    }
}
