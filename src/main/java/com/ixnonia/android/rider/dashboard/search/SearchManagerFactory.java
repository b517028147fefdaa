/*
 * Builds SearchItemsReducer instances from five dependencies: a FetcherFactory, a TextFormatter,
 * ThemeColors, DrawableUtils and Android Resources. The constructor and create only store the
 * providers, so nothing is resolved until get runs. get pulls one value from each provider and
 * hands them to newInstance. The SearchItemsReducer type built here is the first dependency
 * SearchRepositoryFactory asks for.
 */
package com.ixnonia.android.rider.dashboard.search;

import android.content.res.Resources;

import com.ixnonia.android.rider.searchfetchers.fetchers.FetcherFactory;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;

import javax.inject.Provider;

import di.DaggerFactory;

public final class SearchManagerFactory implements DaggerFactory {
  private final Provider<FetcherFactory> searchFetcherProvider;

  private final Provider<TextFormatter> searchUtilsProvider;

  private final Provider<ThemeColors> colorUtilsProvider;

  private final Provider<DrawableUtils> resourceHelperProvider;

  private final Provider<Resources> resourcesProvider;

  public SearchManagerFactory(Provider<FetcherFactory> searchFetcherProvider,
      Provider<TextFormatter> searchUtilsProvider, Provider<ThemeColors> colorUtilsProvider,
      Provider<DrawableUtils> resourceHelperProvider, Provider<Resources> resourcesProvider) {
    this.searchFetcherProvider = searchFetcherProvider;
    this.searchUtilsProvider = searchUtilsProvider;
    this.colorUtilsProvider = colorUtilsProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SearchItemsReducer get() {
    // Providers are queried in constructor-argument order on every call. Whether the same or fresh
    // dependencies come back depends on each provider's binding. A null provider shows up here as
    // a NullPointerException, not at construction.
    return newInstance(searchFetcherProvider.get(), searchUtilsProvider.get(), colorUtilsProvider.get(), resourceHelperProvider.get(), resourcesProvider.get());
  }

  public static SearchManagerFactory create(Provider<FetcherFactory> searchFetcherProvider,
      Provider<TextFormatter> searchUtilsProvider, Provider<ThemeColors> colorUtilsProvider,
      Provider<DrawableUtils> resourceHelperProvider, Provider<Resources> resourcesProvider) {
    return new SearchManagerFactory(searchFetcherProvider, searchUtilsProvider, colorUtilsProvider, resourceHelperProvider, resourcesProvider);
  }

  /**
   * Takes ready instances instead of providers, so it can be called without any provider. The
   * arguments go to the SearchItemsReducer constructor in the same order.
   */
  public static SearchItemsReducer newInstance(FetcherFactory searchFetcher,
      TextFormatter searchUtils, ThemeColors colorUtils, DrawableUtils resourceHelper,
      Resources resources) {
    return new SearchItemsReducer(searchFetcher, searchUtils, colorUtils, resourceHelper, resources);
  }
}
