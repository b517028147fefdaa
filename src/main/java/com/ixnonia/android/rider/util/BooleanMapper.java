/*
 * Casts its argument to Boolean and returns TokenManager.unitFor applied to it; a non-Boolean
 * argument throws ClassCastException.
 */
package com.ixnonia.android.rider.util;

import kotlin.jvm.functions.Function1;

public final class BooleanMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return TokenManager.unitFor((Boolean) obj);
    }
}
