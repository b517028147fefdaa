/*
 * RxJava predicate that passes an Optional wrapper only when its peekValue returns non-null.
 */
package com.ixnonia.android.rider.util

import io.reactivex.rxjava3.functions.Predicate

internal object NonNullPredicate : Predicate<Optional<*>> {
    override fun test(wrapper: Optional<*>): Boolean {
        return wrapper.peekValue() != null
    }
}
