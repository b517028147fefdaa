/*
 * Builds a SettingsView from the presenting activity, a SettingsAdapter and ThemeColors.
 * SettingsPresenterFactory produces the adapter type. The resulting SettingsView type is the
 * second input to SettingsStoreFactory. Providers are held unresolved until get, which takes one
 * value from each in order and passes them to newInstance.
 */
package com.ixnonia.android.rider.dashboard.settings;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.ThemeColors;

import javax.inject.Provider;

import di.DaggerFactory;

public final class SettingsServiceFactory implements DaggerFactory {
  private final Provider<PresenterActivity> baseActivityProvider;

  private final Provider<SettingsAdapter> settingsPresenterProvider;

  private final Provider<ThemeColors> colorUtilsProvider;

  public SettingsServiceFactory(Provider<PresenterActivity> baseActivityProvider,
      Provider<SettingsAdapter> settingsPresenterProvider,
      Provider<ThemeColors> colorUtilsProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.settingsPresenterProvider = settingsPresenterProvider;
    this.colorUtilsProvider = colorUtilsProvider;
  }

  @Override
  public SettingsView get() {
    // Builds a new SettingsView per call. If the adapter provider is backed by
    // SettingsPresenterFactory.get, each view also receives its own adapter.
    return newInstance(baseActivityProvider.get(), settingsPresenterProvider.get(), colorUtilsProvider.get());
  }

  public static SettingsServiceFactory create(Provider<PresenterActivity> baseActivityProvider,
      Provider<SettingsAdapter> settingsPresenterProvider,
      Provider<ThemeColors> colorUtilsProvider) {
    return new SettingsServiceFactory(baseActivityProvider, settingsPresenterProvider, colorUtilsProvider);
  }

  public static SettingsView newInstance(PresenterActivity baseActivity,
      SettingsAdapter settingsPresenter, ThemeColors colorUtils) {
    return new SettingsView(baseActivity, settingsPresenter, colorUtils);
  }
}
