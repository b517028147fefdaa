/*
 * Builds a TripPlanConverter from six dependencies: the presenting activity, a
 * TripPlanTimeCalculator, a TripInstructionFormatter, a MapOverlayBuilder, a PathDecoder and
 * ThemeColors. The constructor and create merely store the providers, so no dependency is created
 * until get runs. get then resolves each provider once, in constructor order, and forwards the
 * values to newInstance. newInstance can also be called directly with ready instances.
 */
package com.ixnonia.android.rider.data.converter;

import di.DaggerFactory;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.tripplanner.intrip.TripInstructionFormatter;
import com.ixnonia.android.rider.util.MapOverlayBuilder;
import com.ixnonia.android.rider.util.PathDecoder;
import com.ixnonia.android.rider.util.ThemeColors;
import com.ixnonia.android.rider.util.TripPlanTimeCalculator;

import javax.inject.Provider;

public final class TripPlanConverter_Factory implements DaggerFactory {
  private final Provider<PresenterActivity> activityProvider;

  private final Provider<TripPlanTimeCalculator> tripPlanTimeUtilsProvider;

  private final Provider<TripInstructionFormatter> stepInstructionUtilProvider;

  private final Provider<MapOverlayBuilder> mapUtilsProvider;

  private final Provider<PathDecoder> polyUtilProvider;

  private final Provider<ThemeColors> colorUtilsProvider;

  /**
   * No null checks are made here, so a null provider only fails later, when get calls it.
   */
  public TripPlanConverter_Factory(Provider<PresenterActivity> activityProvider,
      Provider<TripPlanTimeCalculator> tripPlanTimeUtilsProvider,
      Provider<TripInstructionFormatter> stepInstructionUtilProvider,
      Provider<MapOverlayBuilder> mapUtilsProvider, Provider<PathDecoder> polyUtilProvider,
      Provider<ThemeColors> colorUtilsProvider) {
    this.activityProvider = activityProvider;
    this.tripPlanTimeUtilsProvider = tripPlanTimeUtilsProvider;
    this.stepInstructionUtilProvider = stepInstructionUtilProvider;
    this.mapUtilsProvider = mapUtilsProvider;
    this.polyUtilProvider = polyUtilProvider;
    this.colorUtilsProvider = colorUtilsProvider;
  }

  @Override
  public TripPlanConverter get() {
    // Every call builds a new TripPlanConverter, and the six arguments are whatever the providers
    // return on that call. With unscoped bindings that means fresh helpers each time; with scoped
    // ones they are shared across converters.
    return newInstance(activityProvider.get(), tripPlanTimeUtilsProvider.get(), stepInstructionUtilProvider.get(), mapUtilsProvider.get(), polyUtilProvider.get(), colorUtilsProvider.get());
  }

  public static TripPlanConverter_Factory create(Provider<PresenterActivity> activityProvider,
      Provider<TripPlanTimeCalculator> tripPlanTimeUtilsProvider,
      Provider<TripInstructionFormatter> stepInstructionUtilProvider,
      Provider<MapOverlayBuilder> mapUtilsProvider, Provider<PathDecoder> polyUtilProvider,
      Provider<ThemeColors> colorUtilsProvider) {
    return new TripPlanConverter_Factory(activityProvider, tripPlanTimeUtilsProvider, stepInstructionUtilProvider, mapUtilsProvider, polyUtilProvider, colorUtilsProvider);
  }

  /**
   * Parameter order must stay aligned with the TripPlanConverter constructor, since all six values
   * are passed positionally.
   */
  public static TripPlanConverter newInstance(PresenterActivity activity,
      TripPlanTimeCalculator tripPlanTimeUtils, TripInstructionFormatter stepInstructionUtil,
      MapOverlayBuilder mapUtils, PathDecoder polyUtil, ThemeColors colorUtils) {
    return new TripPlanConverter(activity, tripPlanTimeUtils, stepInstructionUtil, mapUtils, polyUtil, colorUtils);
  }
}
