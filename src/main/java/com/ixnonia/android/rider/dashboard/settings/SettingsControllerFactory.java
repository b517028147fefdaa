/*
 * Builds a SettingsModel from a SettingsReducer, ThemeColors, a TokenManager and a
 * BookedOnDemandRidesRepository. SettingsModelFactory produces the SettingsReducer type it needs.
 * The SettingsModel made here is the first dependency SettingsStoreFactory needs to build a
 * SettingsPresenter. Nothing is resolved at construction: get pulls one value per provider and
 * delegates to newInstance.
 */
package com.ixnonia.android.rider.dashboard.settings;

import com.ixnonia.android.rider.sources.BookedOnDemandRidesRepository;
import com.ixnonia.android.rider.util.ThemeColors;
import com.ixnonia.android.rider.util.TokenManager;

import javax.inject.Provider;

import di.DaggerFactory;

public final class SettingsControllerFactory implements DaggerFactory {
  private final Provider<SettingsReducer> modelProvider;

  private final Provider<ThemeColors> utilsProvider;

  private final Provider<TokenManager> helperProvider;

  private final Provider<BookedOnDemandRidesRepository> sourceProvider;

  public SettingsControllerFactory(Provider<SettingsReducer> modelProvider,
      Provider<ThemeColors> utilsProvider, Provider<TokenManager> helperProvider,
      Provider<BookedOnDemandRidesRepository> sourceProvider) {
    this.modelProvider = modelProvider;
    this.utilsProvider = utilsProvider;
    this.helperProvider = helperProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SettingsModel get() {
    // Each call yields a new SettingsModel. Resolving the reducer provider may in turn build a
    // SettingsReducer around a RiderApi.
    return newInstance(modelProvider.get(), utilsProvider.get(), helperProvider.get(), sourceProvider.get());
  }

  public static SettingsControllerFactory create(Provider<SettingsReducer> modelProvider,
      Provider<ThemeColors> utilsProvider, Provider<TokenManager> helperProvider,
      Provider<BookedOnDemandRidesRepository> sourceProvider) {
    return new SettingsControllerFactory(modelProvider, utilsProvider, helperProvider, sourceProvider);
  }

  /**
   * Provider-free variant that takes already built dependencies in constructor order.
   */
  public static SettingsModel newInstance(SettingsReducer model, ThemeColors utils,
      TokenManager helper, BookedOnDemandRidesRepository source) {
    return new SettingsModel(model, utils, helper, source);
  }
}
