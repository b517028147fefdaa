/*
 * Builds InTripModel instances for dependency injection, keeping one Provider for each constructor
 * dependency. Each get() call asks every provider for a value, in the constructor's parameter
 * order, and passes the values to newInstance, which calls the @Inject constructor directly. The
 * static create method only wraps the ten providers in a new factory, and newInstance builds a
 * model from values the caller already has.
 */
package com.ixnonia.android.rider.tripplanner.intrip;

import android.content.Context;

import com.ixnonia.android.rider.data.converter.TripPlanConverter;
import com.ixnonia.android.rider.db.TripPlannerDatabase;
import com.ixnonia.android.rider.sensors.OrientationSensor;
import com.ixnonia.android.rider.sources.CurrentLocationSource;
import com.ixnonia.android.rider.util.AlightFenceManager;
import com.ixnonia.android.rider.util.ThemeColors;

import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class InTripModelFactory implements Factory<InTripModel> {
  /**
   * The Context this provider yields becomes the model's app context, which the model holds only
   * through a WeakReference, so marker creation returns null once that context is gone.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ThemeColors> resourcesProvider;

  private final Provider<TripPlannerDatabase> storeProvider;

  private final Provider<TripPlanConverter> converterProvider;

  private final Provider<TripInstructionFormatter> formatterProvider;

  private final Provider<OrientationSensor> headingSensorProvider;

  private final Provider<CurrentLocationSource> locationSourceProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Asked once per model: the constructor requests style 0 as the default leg curve and style 1 as
   * the transfer curve used for steps whose selectedLeg is 1.
   */
  private final Provider<LegStyle.LegStyleFactory> progressCurveFactoryProvider;

  private final Provider<AlightFenceManager> alightTrackerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public InTripModelFactory(Provider<Context> contextProvider,
      Provider<ThemeColors> resourcesProvider, Provider<TripPlannerDatabase> storeProvider,
      Provider<TripPlanConverter> converterProvider,
      Provider<TripInstructionFormatter> formatterProvider,
      Provider<OrientationSensor> headingSensorProvider,
      Provider<CurrentLocationSource> locationSourceProvider,
      Provider<Scheduler> schedulerProvider, Provider<LegStyle.LegStyleFactory> progressCurveFactoryProvider,
      Provider<AlightFenceManager> alightTrackerProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeProvider = storeProvider;
    this.converterProvider = converterProvider;
    this.formatterProvider = formatterProvider;
    this.headingSensorProvider = headingSensorProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.progressCurveFactoryProvider = progressCurveFactoryProvider;
    this.alightTrackerProvider = alightTrackerProvider;
  }

  @Override
  public InTripModel get() {
    // Every call resolves all ten providers again and builds a separate InTripModel with its own
    // empty step list and trip state; this method caches nothing.
    return newInstance(contextProvider.get(), resourcesProvider.get(), storeProvider.get(), converterProvider.get(), formatterProvider.get(), headingSensorProvider.get(), locationSourceProvider.get(), schedulerProvider.get(), progressCurveFactoryProvider.get(), alightTrackerProvider.get());
  }

  public static InTripModelFactory create(Provider<Context> contextProvider,
      Provider<ThemeColors> resourcesProvider, Provider<TripPlannerDatabase> storeProvider,
      Provider<TripPlanConverter> converterProvider,
      Provider<TripInstructionFormatter> formatterProvider,
      Provider<OrientationSensor> headingSensorProvider,
      Provider<CurrentLocationSource> locationSourceProvider,
      Provider<Scheduler> schedulerProvider, Provider<LegStyle.LegStyleFactory> progressCurveFactoryProvider,
      Provider<AlightFenceManager> alightTrackerProvider) {
    return new InTripModelFactory(contextProvider, resourcesProvider, storeProvider, converterProvider, formatterProvider, headingSensorProvider, locationSourceProvider, schedulerProvider, progressCurveFactoryProvider, alightTrackerProvider);
  }

  /**
   * Arguments must keep the InTripModel constructor's order, and the constructor also resolves the
   * tint color and both leg curves, so those lookups run on each call here.
   */
  public static InTripModel newInstance(Context appContext, ThemeColors resources,
      TripPlannerDatabase tripStore, TripPlanConverter tripConverter,
      TripInstructionFormatter stepFormatter, OrientationSensor orientationSensor,
      CurrentLocationSource currentLocationSource, Scheduler scheduler,
      LegStyle.LegStyleFactory progressCurveFactory, AlightFenceManager alightFenceManager) {
    return new InTripModel(appContext, resources, tripStore, tripConverter, stepFormatter, orientationSensor, currentLocationSource, scheduler, progressCurveFactory, alightFenceManager);
  }
}
