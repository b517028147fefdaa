/*
 * Builds PudoSearchPresenter2 from seven providers: a PudoSearchPresenter, a PudoSearchView, an
 * ActivityNavigator, a PlacesRepository, a SearchAdapter, an RxJava Scheduler and an
 * AnalyticsLogger. The constructor only stores the providers. get() resolves all seven on each
 * call and hands them by position to newInstance, which calls the PudoSearchPresenter2
 * constructor. PudoSearchActivityFactory and PudoSearchActivityMembersInjector take a
 * Provider<PudoSearchPresenter2>, and this Factory is one.
 */
package com.ixnonia.android.rider.pudosearch;

import com.ixnonia.android.rider.searchadapter.SearchAdapter;
import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import com.ixnonia.android.rider.util.PlacesRepository;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class PudoSearchInteractorFactory implements Factory<PudoSearchPresenter2> {
  private final Provider<PudoSearchPresenter> presenterProvider;

  /**
   * The field names state, util, sort and error do not follow the types they hold. When wiring, go
   * by each Provider's type argument: PudoSearchView, ActivityNavigator, PlacesRepository and
   * AnalyticsLogger.
   */
  private final Provider<PudoSearchView> stateProvider;

  private final Provider<ActivityNavigator> utilProvider;

  private final Provider<PlacesRepository> sortProvider;

  private final Provider<SearchAdapter> adapterProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AnalyticsLogger> errorProvider;

  public PudoSearchInteractorFactory(Provider<PudoSearchPresenter> presenterProvider,
      Provider<PudoSearchView> stateProvider, Provider<ActivityNavigator> utilProvider,
      Provider<PlacesRepository> sortProvider, Provider<SearchAdapter> adapterProvider,
      Provider<Scheduler> schedulerProvider, Provider<AnalyticsLogger> errorProvider) {
    this.presenterProvider = presenterProvider;
    this.stateProvider = stateProvider;
    this.utilProvider = utilProvider;
    this.sortProvider = sortProvider;
    this.adapterProvider = adapterProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public PudoSearchPresenter2 get() {
    // All seven types are distinct, so a misplaced argument here is a compile error rather than a
    // silent swap. No value is cached, so each call builds a new PudoSearchPresenter2.
    return newInstance(presenterProvider.get(), stateProvider.get(), utilProvider.get(), sortProvider.get(), adapterProvider.get(), schedulerProvider.get(), errorProvider.get());
  }

  public static PudoSearchInteractorFactory create(Provider<PudoSearchPresenter> presenterProvider,
      Provider<PudoSearchView> stateProvider, Provider<ActivityNavigator> utilProvider,
      Provider<PlacesRepository> sortProvider, Provider<SearchAdapter> adapterProvider,
      Provider<Scheduler> schedulerProvider, Provider<AnalyticsLogger> errorProvider) {
    return new PudoSearchInteractorFactory(presenterProvider, stateProvider, utilProvider, sortProvider, adapterProvider, schedulerProvider, errorProvider);
  }

  public static PudoSearchPresenter2 newInstance(PudoSearchPresenter presenter,
      PudoSearchView state, ActivityNavigator util, PlacesRepository sort, SearchAdapter adapter,
      Scheduler scheduler, AnalyticsLogger error) {
    return new PudoSearchPresenter2(presenter, state, util, sort, adapter, scheduler, error);
  }
}
