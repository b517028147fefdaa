/*
 * Unwraps an Optional's value with a non-null assertion, for use after NonNullPredicate has
 * filtered.
 */
package com.ixnonia.android.rider.util

import io.reactivex.rxjava3.functions.Function

internal object UnwrapValueFunction : Function<Optional<*>, Any> {
    override fun apply(wrapper: Optional<*>): Any {
        return wrapper.peekValue()!!
    }
}
