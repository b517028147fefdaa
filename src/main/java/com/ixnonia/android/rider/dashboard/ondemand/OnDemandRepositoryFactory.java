/*
 * Builds OnDemandViewStateReducer from ten dependencies: Android Resources, the card-items source,
 * the card factory, two caches, a text formatter, a bounds calculator, theme colors, a marker icon
 * cache and drawable utilities. get() resolves every provider on each call and forwards the
 * results to the static newInstance. newInstance passes them unchanged, and in the same order, to
 * the reducer constructor. create() wraps the ten providers into a factory for the injection
 * graph.
 */
package com.ixnonia.android.rider.dashboard.ondemand;

import android.content.res.Resources;

import com.ixnonia.android.rider.card.ondemand.OnDemandCardFactory;
import com.ixnonia.android.rider.sources.AgencyAddressCache;
import com.ixnonia.android.rider.sources.OnDemandCardItemsSource;
import com.ixnonia.android.rider.sources.RegionsCache;
import com.ixnonia.android.rider.util.BoundsCalculator;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.MarkerIconCache;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import javax.inject.Provider;

public final class OnDemandRepositoryFactory implements DaggerFactory {
  private final Provider<Resources> resourcesProvider;

  private final Provider<OnDemandCardItemsSource> dataSourceProvider;

  private final Provider<OnDemandCardFactory> cardProvider;

  /**
   * favoritesProvider supplies the AgencyAddressCache, fourth in constructor order.
   */
  private final Provider<AgencyAddressCache> favoritesProvider;

  /**
   * vehicleProvider supplies the RegionsCache, fifth in constructor order.
   */
  private final Provider<RegionsCache> vehicleProvider;

  private final Provider<TextFormatter> formatterProvider;

  /**
   * dateProvider supplies the BoundsCalculator, seventh in constructor order.
   */
  private final Provider<BoundsCalculator> dateProvider;

  private final Provider<ThemeColors> helperProvider;

  /**
   * notifierProvider supplies the MarkerIconCache and configProvider the DrawableUtils, the last
   * two constructor arguments.
   */
  private final Provider<MarkerIconCache> notifierProvider;

  private final Provider<DrawableUtils> configProvider;

  public OnDemandRepositoryFactory(Provider<Resources> resourcesProvider,
      Provider<OnDemandCardItemsSource> dataSourceProvider,
      Provider<OnDemandCardFactory> cardProvider, Provider<AgencyAddressCache> favoritesProvider,
      Provider<RegionsCache> vehicleProvider, Provider<TextFormatter> formatterProvider,
      Provider<BoundsCalculator> dateProvider, Provider<ThemeColors> helperProvider,
      Provider<MarkerIconCache> notifierProvider, Provider<DrawableUtils> configProvider) {
    this.resourcesProvider = resourcesProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.cardProvider = cardProvider;
    this.favoritesProvider = favoritesProvider;
    this.vehicleProvider = vehicleProvider;
    this.formatterProvider = formatterProvider;
    this.dateProvider = dateProvider;
    this.helperProvider = helperProvider;
    this.notifierProvider = notifierProvider;
    this.configProvider = configProvider;
  }

  @Override public OnDemandViewStateReducer get() {
    // Each call builds a new reducer from whatever the ten providers return at that moment. Adding
    // a dependency means updating the field list, the constructor, create, this call and
    // newInstance together, keeping one order throughout.
    return newInstance(resourcesProvider.get(), dataSourceProvider.get(), cardProvider.get(), favoritesProvider.get(), vehicleProvider.get(), formatterProvider.get(), dateProvider.get(), helperProvider.get(), notifierProvider.get(), configProvider.get());
  }

  public static OnDemandRepositoryFactory create(Provider<Resources> resourcesProvider,
      Provider<OnDemandCardItemsSource> dataSourceProvider,
      Provider<OnDemandCardFactory> cardProvider, Provider<AgencyAddressCache> favoritesProvider,
      Provider<RegionsCache> vehicleProvider, Provider<TextFormatter> formatterProvider,
      Provider<BoundsCalculator> dateProvider, Provider<ThemeColors> helperProvider,
      Provider<MarkerIconCache> notifierProvider, Provider<DrawableUtils> configProvider) {
    return new OnDemandRepositoryFactory(resourcesProvider, dataSourceProvider, cardProvider, favoritesProvider, vehicleProvider, formatterProvider, dateProvider, helperProvider, notifierProvider, configProvider);
  }

  /**
   * Takes already-resolved instances, so it can build the reducer without any providers. Its
   * parameter order is the reducer constructor's order, Resources first and DrawableUtils last.
   */
  public static OnDemandViewStateReducer newInstance(Resources resources,
      OnDemandCardItemsSource dataSource, OnDemandCardFactory card,
      AgencyAddressCache favorites, RegionsCache vehicle, TextFormatter formatter,
      BoundsCalculator date, ThemeColors helper, MarkerIconCache notifier,
      DrawableUtils config) {
    return new OnDemandViewStateReducer(resources, dataSource, card, favorites, vehicle, formatter, date, helper, notifier, config);
  }
}
