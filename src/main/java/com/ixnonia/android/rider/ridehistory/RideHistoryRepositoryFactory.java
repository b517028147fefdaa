/*
 * Builds the RideHistoryStore, the object RideHistoryStateFactory wraps in a RideHistoryModel. It
 * uses a RiderApi, a TokenManager, a TextFormatter and ThemeColors. get() pulls each dependency
 * once per call and passes them in constructor order to newInstance. create wraps the constructor.
 */
package com.ixnonia.android.rider.ridehistory;

import api.RiderApi;

import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;
import com.ixnonia.android.rider.util.TokenManager;

import di.DaggerFactory;

import javax.inject.Provider;

public final class RideHistoryRepositoryFactory implements DaggerFactory<RideHistoryStore> {
  /**
   * Supplies the RiderApi. The same API and TokenManager types also feed RideDetailInteractor, so
   * both screens rely on the same kinds of service.
   */
  private final Provider<RiderApi> contextProvider;

  private final Provider<TokenManager> dataProvider;

  private final Provider<TextFormatter> cacheProvider;

  private final Provider<ThemeColors> preferencesProvider;

  public RideHistoryRepositoryFactory(Provider<RiderApi> contextProvider,
      Provider<TokenManager> dataProvider, Provider<TextFormatter> cacheProvider,
      Provider<ThemeColors> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RideHistoryStore get() {
    // A throwing provider aborts the call and no store is returned. Nothing is cached between
    // calls, so each call builds a new store.
    return newInstance(contextProvider.get(), dataProvider.get(), cacheProvider.get(), preferencesProvider.get());
  }

  public static RideHistoryRepositoryFactory create(Provider<RiderApi> contextProvider,
      Provider<TokenManager> dataProvider, Provider<TextFormatter> cacheProvider,
      Provider<ThemeColors> preferencesProvider) {
    return new RideHistoryRepositoryFactory(contextProvider, dataProvider, cacheProvider, preferencesProvider);
  }

  public static RideHistoryStore newInstance(RiderApi context, TokenManager data,
      TextFormatter cache, ThemeColors preferences) {
    return new RideHistoryStore(context, data, cache, preferences);
  }
}
