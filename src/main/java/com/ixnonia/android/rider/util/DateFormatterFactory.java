/*
 * Builds a TextFormatter from a Context, a TimeHelper and a SimpleDateFormat. get() reads the
 * three providers on every call, in that order, and newInstance passes the values to the
 * constructor in the same order; create() only stores the providers.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;
import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class DateFormatterFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<TimeHelper> timeHelperProvider;
    private final Provider<SimpleDateFormat> formatProvider;

    public DateFormatterFactory(Provider<Context> provider, Provider<TimeHelper> provider2, Provider<SimpleDateFormat> provider3) {
        this.contextProvider = provider;
        this.timeHelperProvider = provider2;
        this.formatProvider = provider3;
    }

    @Override
    public TextFormatter get() {
        return newInstance(this.contextProvider.get(), this.timeHelperProvider.get(), this.formatProvider.get());
    }

    public static DateFormatterFactory create(Provider<Context> provider, Provider<TimeHelper> provider2, Provider<SimpleDateFormat> provider3) {
        return new DateFormatterFactory(provider, provider2, provider3);
    }

    /**
     * A SimpleDateFormat keeps mutable parse state, so whether TextFormatters built here share one
     * instance depends on what the format provider returns.
     */
    public static TextFormatter newInstance(Context context, TimeHelper timeHelper, SimpleDateFormat isoTimeFormat) {
        return new TextFormatter(context, timeHelper, isoTimeFormat);
    }
}
