/*
 * Builds the RideHistoryView that RideHistoryPresenterFactory then takes. It uses the hosting
 * PresenterActivity, a RideHistoryAdapter, ThemeColors and DrawableUtils. get() draws one value
 * from each provider and passes them to newInstance, which calls the view constructor.
 */
package com.ixnonia.android.rider.ridehistory;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import javax.inject.Provider;

public final class RideHistoryAdapterFactory implements DaggerFactory<RideHistoryView> {
  private final Provider<PresenterActivity> contextProvider;

  /**
   * Supplies the RideHistoryAdapter. RideHistoryModelFactory returns a new adapter on each get(),
   * so if this provider is that factory, no two views share an adapter.
   */
  private final Provider<RideHistoryAdapter> modelProvider;

  private final Provider<ThemeColors> preferencesProvider;

  private final Provider<DrawableUtils> settingsProvider;

  public RideHistoryAdapterFactory(Provider<PresenterActivity> contextProvider,
      Provider<RideHistoryAdapter> modelProvider, Provider<ThemeColors> preferencesProvider,
      Provider<DrawableUtils> settingsProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RideHistoryView get() {
    // The order must match the RideHistoryView constructor: activity, adapter, colors, drawables.
    return newInstance(contextProvider.get(), modelProvider.get(), preferencesProvider.get(), settingsProvider.get());
  }

  public static RideHistoryAdapterFactory create(Provider<PresenterActivity> contextProvider,
      Provider<RideHistoryAdapter> modelProvider, Provider<ThemeColors> preferencesProvider,
      Provider<DrawableUtils> settingsProvider) {
    return new RideHistoryAdapterFactory(contextProvider, modelProvider, preferencesProvider, settingsProvider);
  }

  public static RideHistoryView newInstance(PresenterActivity context, RideHistoryAdapter model,
      ThemeColors preferences, DrawableUtils settings) {
    return new RideHistoryView(context, model, preferences, settings);
  }
}
