/*
 * Builds a StopMarkerPresenter from a StopMarkerModel, a StopMarkerController and an RxJava
 * Scheduler. The model comes from MarkerIconFactory and the controller from MarkerSetFactory,
 * which in turn depends on MarkerFactory, so resolving one presenter walks that whole chain
 * through the providers.
 */
package com.ixnonia.android.rider.stopmarkers;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class MarkerLayerFactory implements di.DaggerFactory {
    /**
     * iconProvider holds the StopMarkerModel and markerProvider holds the StopMarkerController.
     */
    private final Provider<StopMarkerModel> iconProvider;
    private final Provider<StopMarkerController> markerProvider;
    private final Provider<Scheduler> schedulerProvider;

    public MarkerLayerFactory(Provider<StopMarkerModel> provider, Provider<StopMarkerController> provider2, Provider<Scheduler> provider3) {
        this.iconProvider = provider;
        this.markerProvider = provider2;
        this.schedulerProvider = provider3;
    }

    public static MarkerLayerFactory create(Provider<StopMarkerModel> provider, Provider<StopMarkerController> provider2, Provider<Scheduler> provider3) {
        return new MarkerLayerFactory(provider, provider2, provider3);
    }

    @Override
    public StopMarkerPresenter get() {
        return newInstance(this.iconProvider.get(), this.markerProvider.get(), this.schedulerProvider.get());
    }

    public static StopMarkerPresenter newInstance(StopMarkerModel stopMarkerModel, StopMarkerController stopMarkerController, Scheduler scheduler) {
        return new StopMarkerPresenter(stopMarkerModel, stopMarkerController, scheduler);
    }
}
