/*
 * Assembles a StopInfoMapper from a TextFormatter, Resources, a DistanceFormatter, ThemeColors and
 * an ArrivalViewPropertiesFactory. get() resolves all five providers in constructor order and
 * passes the values to newInstance. The resulting mapper type is one of the inputs that
 * StopInfoViewModelFactory takes.
 */
package com.ixnonia.android.rider.stopinfo;

import di.DaggerFactory;

import android.content.res.Resources;

import com.ixnonia.android.rider.util.ArrivalViewPropertiesFactory;
import com.ixnonia.android.rider.util.DistanceFormatter;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;

import javax.inject.Provider;

/**
 * Builds a StopInfoMapper, creating a new one per get(). stopProvider holds TextFormatter,
 * preferencesProvider holds DistanceFormatter and utilProvider holds ThemeColors.
 */
public final class StopInfoScreenFactory implements DaggerFactory {
    /**
     * formatterProvider holds ArrivalViewPropertiesFactory, not a formatter.
     */
    private final Provider<ArrivalViewPropertiesFactory> formatterProvider;
    private final Provider<DistanceFormatter> preferencesProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<TextFormatter> stopProvider;
    private final Provider<ThemeColors> utilProvider;

    /**
     * Parameter order is TextFormatter, Resources, DistanceFormatter, ThemeColors,
     * ArrivalViewPropertiesFactory. It is the same order that get() and newInstance use, so any
     * reordering has to change all three together.
     */
    public StopInfoScreenFactory(Provider<TextFormatter> provider, Provider<Resources> provider2, Provider<DistanceFormatter> provider3, Provider<ThemeColors> provider4, Provider<ArrivalViewPropertiesFactory> provider5) {
        this.stopProvider = provider;
        this.resourcesProvider = provider2;
        this.preferencesProvider = provider3;
        this.utilProvider = provider4;
        this.formatterProvider = provider5;
    }

    public static StopInfoScreenFactory create(Provider<TextFormatter> provider, Provider<Resources> provider2, Provider<DistanceFormatter> provider3, Provider<ThemeColors> provider4, Provider<ArrivalViewPropertiesFactory> provider5) {
        return new StopInfoScreenFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public StopInfoMapper get() {
        return newInstance(this.stopProvider.get(), this.resourcesProvider.get(), this.preferencesProvider.get(), this.utilProvider.get(), this.formatterProvider.get());
    }

    /**
     * The stringFormatUtils parameter takes the TextFormatter.
     */
    public static StopInfoMapper newInstance(TextFormatter stringFormatUtils, Resources resources, DistanceFormatter distanceFormatter, ThemeColors themeColors, ArrivalViewPropertiesFactory arrivalViewPropertiesFactory) {
        return new StopInfoMapper(stringFormatUtils, resources, distanceFormatter, themeColors, arrivalViewPropertiesFactory);
    }
}
