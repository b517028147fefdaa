/*
 * Supplies InTripPresenter instances for dependency injection from eight providers, one for each
 * presenter constructor argument. get() pulls a value from each provider and hands them to
 * newInstance, which calls the presenter constructor. The static create method only wraps the
 * providers in a new factory.
 */
package com.ixnonia.android.rider.tripplanner.intrip;

import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.BoundsCalculator;
import com.ixnonia.android.rider.util.MapOverlayBuilder;

import dagger.internal.Factory;
import com.squareup.otto.Bus;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class InTripPresenterFactory2 implements Factory<InTripPresenter> {
  private final Provider<InTripModel> inTripModelProvider;

  private final Provider<TripStepsView> mapControllerProvider;

  private final Provider<ActivityNavigator> appExecutorProvider;

  private final Provider<TripStepAdapter> formatterImplProvider;

  /**
   * Providers are matched to presenter arguments by position, not by field name: this one yields
   * the Bus, eventBusProvider yields the MapOverlayBuilder, configProvider yields the
   * BoundsCalculator, appExecutorProvider the ActivityNavigator and formatterImplProvider the
   * TripStepAdapter.
   */
  private final Provider<Bus> cameraPaddingProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<MapOverlayBuilder> eventBusProvider;

  private final Provider<BoundsCalculator> configProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public InTripPresenterFactory2(Provider<InTripModel> inTripModelProvider,
      Provider<TripStepsView> mapControllerProvider,
      Provider<ActivityNavigator> appExecutorProvider,
      Provider<TripStepAdapter> formatterImplProvider,
      Provider<Bus> cameraPaddingProvider, Provider<Scheduler> schedulerProvider,
      Provider<MapOverlayBuilder> eventBusProvider,
      Provider<BoundsCalculator> configProvider) {
    this.inTripModelProvider = inTripModelProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.appExecutorProvider = appExecutorProvider;
    this.formatterImplProvider = formatterImplProvider;
    this.cameraPaddingProvider = cameraPaddingProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventBusProvider = eventBusProvider;
    this.configProvider = configProvider;
  }

  @Override
  public InTripPresenter get() {
    // Resolves every provider again on each call and builds a new presenter; nothing is cached
    // here.
    return newInstance(inTripModelProvider.get(), mapControllerProvider.get(), appExecutorProvider.get(), formatterImplProvider.get(), cameraPaddingProvider.get(), schedulerProvider.get(), eventBusProvider.get(), configProvider.get());
  }

  public static InTripPresenterFactory2 create(Provider<InTripModel> inTripModelProvider,
      Provider<TripStepsView> mapControllerProvider,
      Provider<ActivityNavigator> appExecutorProvider,
      Provider<TripStepAdapter> formatterImplProvider,
      Provider<Bus> cameraPaddingProvider, Provider<Scheduler> schedulerProvider,
      Provider<MapOverlayBuilder> eventBusProvider, Provider<BoundsCalculator> configProvider) {
    return new InTripPresenterFactory2(inTripModelProvider, mapControllerProvider, appExecutorProvider, formatterImplProvider, cameraPaddingProvider, schedulerProvider, eventBusProvider, configProvider);
  }

  public static InTripPresenter newInstance(InTripModel inTripModel, TripStepsView tripStepsView,
      ActivityNavigator activityNavigator, TripStepAdapter tripStepAdapter, Bus eventBus,
      Scheduler scheduler, MapOverlayBuilder mapOverlayBuilder,
      BoundsCalculator boundsCalculator) {
    // Arguments follow the InTripPresenter constructor order: model, view, navigator, adapter,
    // bus, scheduler, overlay builder, bounds calculator.
    return new InTripPresenter(inTripModel, tripStepsView, activityNavigator, tripStepAdapter, eventBus, scheduler, mapOverlayBuilder, boundsCalculator);
  }
}
