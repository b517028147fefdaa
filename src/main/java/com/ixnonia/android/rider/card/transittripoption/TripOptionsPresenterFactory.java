/*
 * Supplies TripOptionStringFormatter instances, which is the formatter type that
 * TripOptionsScreenFactory takes as input. Four providers are stored at construction. Each get()
 * calls every one of them once and passes the results to newInstance, which forwards them
 * unchanged to the formatter constructor.
 */
package com.ixnonia.android.rider.card.transittripoption;

import di.DaggerFactory;

import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;
import com.ixnonia.android.rider.util.TimeHelper;
import com.ixnonia.android.rider.util.TripPlanTimeCalculator;

import javax.inject.Provider;

public final class TripOptionsPresenterFactory implements DaggerFactory {
  private final Provider<TextFormatter> riderProfile;

  private final Provider<TripPlanTimeCalculator> fareRepository;

  private final Provider<TimeHelper> tripRepository;

  private final Provider<ThemeColors> localStorage;

  public TripOptionsPresenterFactory(Provider<TextFormatter> riderProfile,
      Provider<TripPlanTimeCalculator> fareRepository, Provider<TimeHelper> tripRepository,
      Provider<ThemeColors> localStorage) {
    this.riderProfile = riderProfile;
    this.fareRepository = fareRepository;
    this.tripRepository = tripRepository;
    this.localStorage = localStorage;
  }

  @Override
  public TripOptionStringFormatter get() {
    // The order is fixed by the formatter constructor: TextFormatter, TripPlanTimeCalculator,
    // TimeHelper, ThemeColors. None of the field names matches its type, so match by type when
    // editing.
    return newInstance(riderProfile.get(), fareRepository.get(), tripRepository.get(), localStorage.get());
  }

  /**
   * create does the same as the constructor and likewise reads no provider.
   */
  public static TripOptionsPresenterFactory create(Provider<TextFormatter> riderProfile,
      Provider<TripPlanTimeCalculator> fareRepository, Provider<TimeHelper> tripRepository,
      Provider<ThemeColors> localStorage) {
    return new TripOptionsPresenterFactory(riderProfile, fareRepository, tripRepository, localStorage);
  }

  /**
   * The four parameter types are all different, so passing arguments in the wrong order in get()
   * is a compile error rather than a silent swap of dependencies.
   */
  public static TripOptionStringFormatter newInstance(TextFormatter riderProfile,
      TripPlanTimeCalculator fareRepository, TimeHelper tripRepository, ThemeColors localStorage) {
    return new TripOptionStringFormatter(riderProfile, fareRepository, tripRepository, localStorage);
  }
}
