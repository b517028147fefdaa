/*
 * Builds a StopMarkerModel from the stop selection source, a DistanceFormatter and Resources. On
 * each get(), the three providers are resolved in constructor order. The model produced here is
 * the first input of MarkerLayerFactory.
 */
package com.ixnonia.android.rider.stopmarkers;

import android.content.res.Resources;

import com.ixnonia.android.rider.sources.StopSelectionSource;
import com.ixnonia.android.rider.util.DistanceFormatter;

import javax.inject.Provider;

public final class MarkerIconFactory implements di.DaggerFactory {
    private final Provider<Resources> resourcesProvider;
    /**
     * utilProvider holds the DistanceFormatter.
     */
    private final Provider<DistanceFormatter> utilProvider;
    private final Provider<StopSelectionSource> sourceProvider;

    /**
     * Parameter order is stop selection source, distance formatter, resources. This differs from
     * the field declaration order but matches get() and newInstance.
     */
    public MarkerIconFactory(Provider<StopSelectionSource> provider, Provider<DistanceFormatter> provider2, Provider<Resources> provider3) {
        this.sourceProvider = provider;
        this.utilProvider = provider2;
        this.resourcesProvider = provider3;
    }

    public static MarkerIconFactory create(Provider<StopSelectionSource> provider, Provider<DistanceFormatter> provider2, Provider<Resources> provider3) {
        return new MarkerIconFactory(provider, provider2, provider3);
    }

    @Override
    public StopMarkerModel get() {
        return newInstance(this.sourceProvider.get(), this.utilProvider.get(), this.resourcesProvider.get());
    }

    public static StopMarkerModel newInstance(StopSelectionSource stopSelectionSource, DistanceFormatter distanceFormatter, Resources resources) {
        return new StopMarkerModel(stopSelectionSource, distanceFormatter, resources);
    }
}
