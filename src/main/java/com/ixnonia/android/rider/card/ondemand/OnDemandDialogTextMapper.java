/*
 * Kotlin one-argument function that casts its input to String and returns
 * OnDemandCardModel.hasText for it.
 */
package com.ixnonia.android.rider.card.ondemand;

import kotlin.jvm.functions.Function1;

public final class OnDemandDialogTextMapper implements Function1 {
    @Override
    public final Object invoke(Object text) {
        return OnDemandCardModel.hasText((String) text);
    }
}
