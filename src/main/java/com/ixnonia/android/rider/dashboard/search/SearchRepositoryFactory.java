/*
 * Builds a SearchPresenter from a SearchItemsReducer, an OnDemandServicesSource and a
 * RecentSearchAgencyAddressesDao. It sits in the middle of the search types. SearchManagerFactory
 * produces the reducer type it needs. The SearchPresenter it yields is the first dependency
 * SearchViewModelFactory takes.
 */
package com.ixnonia.android.rider.dashboard.search;

import com.ixnonia.android.rider.room.dao.RecentSearchAgencyAddressesDao;
import com.ixnonia.android.rider.sources.OnDemandServicesSource;

import javax.inject.Provider;

import di.DaggerFactory;

public final class SearchRepositoryFactory implements DaggerFactory {
  private final Provider<SearchItemsReducer> presenterProvider;

  private final Provider<OnDemandServicesSource> recentSearchSourceProvider;

  private final Provider<RecentSearchAgencyAddressesDao> daoProvider;

  public SearchRepositoryFactory(Provider<SearchItemsReducer> presenterProvider,
      Provider<OnDemandServicesSource> recentSearchSourceProvider,
      Provider<RecentSearchAgencyAddressesDao> daoProvider) {
    this.presenterProvider = presenterProvider;
    this.recentSearchSourceProvider = recentSearchSourceProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public SearchPresenter get() {
    // Resolves the reducer first, then the source, then the DAO, and returns a new SearchPresenter
    // on every call.
    return newInstance(presenterProvider.get(), recentSearchSourceProvider.get(), daoProvider.get());
  }

  public static SearchRepositoryFactory create(Provider<SearchItemsReducer> presenterProvider,
      Provider<OnDemandServicesSource> recentSearchSourceProvider,
      Provider<RecentSearchAgencyAddressesDao> daoProvider) {
    return new SearchRepositoryFactory(presenterProvider, recentSearchSourceProvider, daoProvider);
  }

  /**
   * Same construction with ready instances and no providers involved.
   */
  public static SearchPresenter newInstance(SearchItemsReducer presenter,
      OnDemandServicesSource recentSearchSource, RecentSearchAgencyAddressesDao addressesDao) {
    return new SearchPresenter(presenter, recentSearchSource, addressesDao);
  }
}
