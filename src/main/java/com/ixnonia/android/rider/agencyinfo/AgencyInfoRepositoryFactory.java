/*
 * Builds AgencyInfoStreams from an AgencyInfoFormatter, an AgencyInfoViewModel and ThemeColors.
 * get() asks each provider once, left to right, and passes the three values to newInstance, which
 * calls the constructor in the same order. A new AgencyInfoStreams is made per call, so any state
 * it keeps is per instance unless its providers return shared objects.
 */
package com.ixnonia.android.rider.agencyinfo;

import com.ixnonia.android.rider.util.ThemeColors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgencyInfoRepositoryFactory implements Factory<AgencyInfoStreams> {
  private final Provider<AgencyInfoFormatter> formatterProvider;

  private final Provider<AgencyInfoViewModel> viewModelProvider;

  private final Provider<ThemeColors> themeColorsProvider;

  public AgencyInfoRepositoryFactory(Provider<AgencyInfoFormatter> formatterProvider,
      Provider<AgencyInfoViewModel> viewModelProvider,
      Provider<ThemeColors> themeColorsProvider) {
    this.formatterProvider = formatterProvider;
    this.viewModelProvider = viewModelProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public AgencyInfoStreams get() {
    return newInstance(formatterProvider.get(), viewModelProvider.get(), themeColorsProvider.get());
  }

  public static AgencyInfoRepositoryFactory create(Provider<AgencyInfoFormatter> formatterProvider,
      Provider<AgencyInfoViewModel> viewModelProvider,
      Provider<ThemeColors> themeColorsProvider) {
    return new AgencyInfoRepositoryFactory(formatterProvider, viewModelProvider, themeColorsProvider);
  }

  /**
   * Lets a caller that already holds the three values skip the providers.
   */
  public static AgencyInfoStreams newInstance(AgencyInfoFormatter formatter,
      AgencyInfoViewModel viewModel, ThemeColors themeColors) {
    return new AgencyInfoStreams(formatter, viewModel, themeColors);
  }
}
