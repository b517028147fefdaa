package com.ixnonia.android.rider.util

import io.reactivex.rxjava3.functions.Predicate

/**
 * Drops wrappers whose value is null before UnwrapValueFunction unwraps them in mapNonNull.
 */
internal object NonNullPredicate : Predicate<MarkerOptionsWrapper<*>> {
    override fun test(wrapper: MarkerOptionsWrapper<*>): Boolean {
        return wrapper.peekValue() != null
    }
}
