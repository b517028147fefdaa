/*
 * Supplies FavoriteButtonViewModel instances to Dagger from six providers: route selection, stop
 * selection, two DAOs, an RxJava Scheduler and a TextFormatter. get() resolves every provider on
 * each call and passes the values to the constructor in a fixed order. create() only stores
 * providers, and newInstance() takes values that are already resolved. Nothing is cached here, so
 * each get() yields a new view model.
 */
package com.ixnonia.android.rider.favoritebutton;

import dagger.internal.Factory;

import com.ixnonia.android.rider.room.dao.FavoritedStopsDao;
import com.ixnonia.android.rider.room.dao.RoutePreferencesDao;
import com.ixnonia.android.rider.sources.SelectedRouteIdSource;
import com.ixnonia.android.rider.sources.StopSelectionSource;
import com.ixnonia.android.rider.util.TextFormatter;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so an instance can stand
 * wherever a Provider of the view model is expected.
 */
public final class FavoriteButtonPresenterFactory implements Factory<FavoriteButtonViewModel> {
  private final Provider<SelectedRouteIdSource> selectedRouteIdSource;

  private final Provider<StopSelectionSource> stopSelectionSource;

  private final Provider<FavoritedStopsDao> favoritedStopsDao;

  private final Provider<RoutePreferencesDao> routePreferencesDao;

  private final Provider<Scheduler> scheduler;

  private final Provider<TextFormatter> stringFormatUtils;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public FavoriteButtonPresenterFactory(
      Provider<SelectedRouteIdSource> selectedRouteIdSource,
      Provider<StopSelectionSource> stopSelectionSource,
      Provider<FavoritedStopsDao> favoritedStopsDao,
      Provider<RoutePreferencesDao> routePreferencesDao,
      Provider<Scheduler> scheduler,
      Provider<TextFormatter> stringFormatUtils) {
    this.selectedRouteIdSource = selectedRouteIdSource;
    this.stopSelectionSource = stopSelectionSource;
    this.favoritedStopsDao = favoritedStopsDao;
    this.routePreferencesDao = routePreferencesDao;
    this.scheduler = scheduler;
    this.stringFormatUtils = stringFormatUtils;
  }

  @Override
  public FavoriteButtonViewModel get() {
    // Argument order must match the view model constructor's parameter order: route source, stop
    // source, favorites DAO, preferences DAO, scheduler, formatter.
    return new FavoriteButtonViewModel(
        selectedRouteIdSource.get(),
        stopSelectionSource.get(),
        favoritedStopsDao.get(),
        routePreferencesDao.get(),
        scheduler.get(),
        stringFormatUtils.get());
  }

  /**
   * Static entry point for wiring code, equivalent to calling the constructor with the same
   * providers.
   */
  public static FavoriteButtonPresenterFactory create(
      Provider<SelectedRouteIdSource> selectedRouteIdSource,
      Provider<StopSelectionSource> stopSelectionSource,
      Provider<FavoritedStopsDao> favoritedStopsDao,
      Provider<RoutePreferencesDao> routePreferencesDao,
      Provider<Scheduler> scheduler,
      Provider<TextFormatter> stringFormatUtils) {
    return new FavoriteButtonPresenterFactory(
        selectedRouteIdSource,
        stopSelectionSource,
        favoritedStopsDao,
        routePreferencesDao,
        scheduler,
        stringFormatUtils);
  }

  /**
   * Builds the view model from values the caller has already resolved, without going through any
   * provider.
   */
  public static FavoriteButtonViewModel newInstance(
      SelectedRouteIdSource selectedRouteIdSource,
      StopSelectionSource stopSelectionSource,
      FavoritedStopsDao favoritedStopsDao,
      RoutePreferencesDao routePreferencesDao,
      Scheduler scheduler,
      TextFormatter stringFormatUtils) {
    return new FavoriteButtonViewModel(selectedRouteIdSource, stopSelectionSource, favoritedStopsDao, routePreferencesDao, scheduler, stringFormatUtils);
  }
}
