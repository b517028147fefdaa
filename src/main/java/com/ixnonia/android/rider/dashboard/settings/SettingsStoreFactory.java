/*
 * Builds the SettingsPresenter that SettingsFragmentMembersInjector assigns to a SettingsFragment,
 * combining a SettingsModel, a SettingsView and an ActivityNavigator. SettingsControllerFactory
 * and SettingsServiceFactory produce the model and view types, so resolving these providers can
 * build that whole chain. get resolves each provider once per call and delegates to newInstance.
 */
package com.ixnonia.android.rider.dashboard.settings;

import com.ixnonia.android.rider.util.ActivityNavigator;

import javax.inject.Provider;

import di.DaggerFactory;

public final class SettingsStoreFactory implements DaggerFactory {
  private final Provider<SettingsModel> controllerProvider;

  private final Provider<SettingsView> utilsProvider;

  private final Provider<ActivityNavigator> contextHelperProvider;

  public SettingsStoreFactory(Provider<SettingsModel> controllerProvider,
      Provider<SettingsView> utilsProvider, Provider<ActivityNavigator> contextHelperProvider) {
    this.controllerProvider = controllerProvider;
    this.utilsProvider = utilsProvider;
    this.contextHelperProvider = contextHelperProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Resolution order is model, then view, then navigator, matching the SettingsPresenter
    // constructor.
    return newInstance(controllerProvider.get(), utilsProvider.get(), contextHelperProvider.get());
  }

  public static SettingsStoreFactory create(Provider<SettingsModel> controllerProvider,
      Provider<SettingsView> utilsProvider, Provider<ActivityNavigator> contextHelperProvider) {
    return new SettingsStoreFactory(controllerProvider, utilsProvider, contextHelperProvider);
  }

  public static SettingsPresenter newInstance(SettingsModel controller, SettingsView utils,
      ActivityNavigator contextHelper) {
    return new SettingsPresenter(controller, utils, contextHelper);
  }
}
