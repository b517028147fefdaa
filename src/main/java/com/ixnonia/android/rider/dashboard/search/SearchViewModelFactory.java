/*
 * Builds SearchPresenter2, the type that SearchFragmentMembersInjector places into a
 * SearchFragment. It gathers the types produced by the other search factories, a SearchPresenter
 * and a SearchView. It adds an ActivityNavigator, a PlacesRepository, an RxJava Scheduler and an
 * AnalyticsLogger. Providers stay unresolved until get, which pulls one value from each and calls
 * newInstance.
 */
package com.ixnonia.android.rider.dashboard.search;

import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import com.ixnonia.android.rider.util.PlacesRepository;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

import di.DaggerFactory;

public final class SearchViewModelFactory implements DaggerFactory {
  private final Provider<SearchPresenter> repositoryProvider;

  private final Provider<SearchView> searchPresenterProvider;

  private final Provider<ActivityNavigator> contextHelperProvider;

  private final Provider<PlacesRepository> preferenceStoreProvider;

  /**
   * The Scheduler is injected rather than chosen here, so which one SearchPresenter2 receives is
   * decided entirely by the binding behind this provider.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AnalyticsLogger> dispatcherProvider;

  public SearchViewModelFactory(Provider<SearchPresenter> repositoryProvider,
      Provider<SearchView> searchPresenterProvider,
      Provider<ActivityNavigator> contextHelperProvider,
      Provider<PlacesRepository> preferenceStoreProvider, Provider<Scheduler> schedulerProvider,
      Provider<AnalyticsLogger> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.searchPresenterProvider = searchPresenterProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SearchPresenter2 get() {
    // Six providers are resolved in declaration order. SearchPresenter and SearchView have their
    // own factories, so one call here can trigger construction of a reducer, a presenter and a
    // view underneath, depending on how those providers are bound.
    return newInstance(repositoryProvider.get(), searchPresenterProvider.get(), contextHelperProvider.get(), preferenceStoreProvider.get(), schedulerProvider.get(), dispatcherProvider.get());
  }

  public static SearchViewModelFactory create(Provider<SearchPresenter> repositoryProvider,
      Provider<SearchView> searchPresenterProvider,
      Provider<ActivityNavigator> contextHelperProvider,
      Provider<PlacesRepository> preferenceStoreProvider, Provider<Scheduler> schedulerProvider,
      Provider<AnalyticsLogger> dispatcherProvider) {
    return new SearchViewModelFactory(repositoryProvider, searchPresenterProvider, contextHelperProvider, preferenceStoreProvider, schedulerProvider, dispatcherProvider);
  }

  /**
   * Argument order mirrors the SearchPresenter2 constructor, since all six values are passed
   * positionally.
   */
  public static SearchPresenter2 newInstance(SearchPresenter repository,
      SearchView searchPresenter, ActivityNavigator contextHelper, PlacesRepository preferenceStore,
      Scheduler scheduler, AnalyticsLogger dispatcher) {
    return new SearchPresenter2(repository, searchPresenter, contextHelper, preferenceStore, scheduler, dispatcher);
  }
}
