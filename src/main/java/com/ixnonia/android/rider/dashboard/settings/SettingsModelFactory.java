/*
 * Builds a SettingsReducer around a RiderApi; SettingsControllerFactory consumes the
 * SettingsReducer type produced here. The RiderApi provider is stored and only resolved when get
 * runs, which yields a new reducer each time.
 */
package com.ixnonia.android.rider.dashboard.settings;

import api.RiderApi;

import javax.inject.Provider;

import di.DaggerFactory;

public final class SettingsModelFactory implements DaggerFactory {
  private final Provider<RiderApi> preferencesStoreProvider;

  public SettingsModelFactory(Provider<RiderApi> preferencesStoreProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public SettingsReducer get() {
    return newInstance(preferencesStoreProvider.get());
  }

  public static SettingsModelFactory create(Provider<RiderApi> preferencesStoreProvider) {
    return new SettingsModelFactory(preferencesStoreProvider);
  }

  public static SettingsReducer newInstance(RiderApi preferencesStore) {
    return new SettingsReducer(preferencesStore);
  }
}
