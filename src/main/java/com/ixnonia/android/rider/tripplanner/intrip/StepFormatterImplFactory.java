/*
 * Supplies TripStepAdapter instances for injection from a single ThemeColors provider; get()
 * resolves that provider and builds a new adapter on every call.
 */
package com.ixnonia.android.rider.tripplanner.intrip;

import com.ixnonia.android.rider.util.ThemeColors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepFormatterImplFactory implements Factory<TripStepAdapter> {
  private final Provider<ThemeColors> resourcesProvider;

  public StepFormatterImplFactory(Provider<ThemeColors> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TripStepAdapter get() {
    return newInstance(resourcesProvider.get());
  }

  public static StepFormatterImplFactory create(Provider<ThemeColors> resourcesProvider) {
    return new StepFormatterImplFactory(resourcesProvider);
  }

  /**
   * The ThemeColors value is the adapter's only constructor argument.
   */
  public static TripStepAdapter newInstance(ThemeColors resources) {
    return new TripStepAdapter(resources);
  }
}
