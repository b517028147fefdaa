/*
 * Builds an AgencyPreferencesModel from an AgencySource2, ThemeColors and a TextFormatter. get()
 * takes one value from each provider and forwards them through newInstance, so the model is only
 * assembled when it is requested. AgencyPreferencesModel is the type that
 * AgencyPreferencesPresenterFactory asks for through its model provider.
 */
package com.ixnonia.android.rider.agencypreferences;

import com.ixnonia.android.rider.sources.AgencySource2;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import javax.inject.Provider;

public final class AgencyPreferencesLoaderFactory implements DaggerFactory {
  private final Provider<AgencySource2> sourceProvider;

  private final Provider<ThemeColors> utilProvider;

  private final Provider<TextFormatter> helperProvider;

  public AgencyPreferencesLoaderFactory(
      Provider<AgencySource2> sourceProvider,
      Provider<ThemeColors> utilProvider,
      Provider<TextFormatter> helperProvider) {
    this.sourceProvider = sourceProvider;
    this.utilProvider = utilProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public AgencyPreferencesModel get() {
    return newInstance(sourceProvider.get(), utilProvider.get(), helperProvider.get());
  }

  public static AgencyPreferencesLoaderFactory create(
      Provider<AgencySource2> sourceProvider,
      Provider<ThemeColors> utilProvider,
      Provider<TextFormatter> helperProvider) {
    return new AgencyPreferencesLoaderFactory(sourceProvider, utilProvider, helperProvider);
  }

  public static AgencyPreferencesModel newInstance(
      AgencySource2 agencySource, ThemeColors themeColors, TextFormatter textFormatter) {
    // Parameters map one to one onto the constructor, in the same order the providers are read in
    // get(). Each parameter has a distinct type, so a call with the arguments in the wrong order
    // does not compile.
    return new AgencyPreferencesModel(agencySource, themeColors, textFormatter);
  }
}
