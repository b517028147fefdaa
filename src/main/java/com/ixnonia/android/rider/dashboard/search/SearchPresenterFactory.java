/*
 * Builds a SearchView from the presenting activity, DrawableUtils, ThemeColors and a
 * SearchAdapter. Providers are only stored at construction. get resolves each one once per call
 * and passes the results to newInstance. The SearchView type built here is one of the inputs
 * SearchViewModelFactory combines with a SearchPresenter.
 */
package com.ixnonia.android.rider.dashboard.search;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.searchadapter.SearchAdapter;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.ThemeColors;

import javax.inject.Provider;

import di.DaggerFactory;

public final class SearchPresenterFactory implements DaggerFactory {
  private final Provider<PresenterActivity> baseActivityProvider;

  private final Provider<DrawableUtils> resourceHelperProvider;

  private final Provider<ThemeColors> colorUtilsProvider;

  private final Provider<SearchAdapter> searchAdapterProvider;

  public SearchPresenterFactory(Provider<PresenterActivity> baseActivityProvider,
      Provider<DrawableUtils> resourceHelperProvider, Provider<ThemeColors> colorUtilsProvider,
      Provider<SearchAdapter> searchAdapterProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.colorUtilsProvider = colorUtilsProvider;
    this.searchAdapterProvider = searchAdapterProvider;
  }

  @Override
  public SearchView get() {
    // Each call constructs a new SearchView. The PresenterActivity and the other arguments are
    // whatever their providers return, so several views can end up sharing one activity.
    return newInstance(baseActivityProvider.get(), resourceHelperProvider.get(), colorUtilsProvider.get(), searchAdapterProvider.get());
  }

  public static SearchPresenterFactory create(Provider<PresenterActivity> baseActivityProvider,
      Provider<DrawableUtils> resourceHelperProvider, Provider<ThemeColors> colorUtilsProvider,
      Provider<SearchAdapter> searchAdapterProvider) {
    return new SearchPresenterFactory(baseActivityProvider, resourceHelperProvider, colorUtilsProvider, searchAdapterProvider);
  }

  /**
   * Static path that skips the providers. The activity comes first, matching the SearchView
   * constructor.
   */
  public static SearchView newInstance(PresenterActivity baseActivity, DrawableUtils resourceHelper,
      ThemeColors colorUtils, SearchAdapter searchAdapter) {
    return new SearchView(baseActivity, resourceHelper, colorUtils, searchAdapter);
  }
}
