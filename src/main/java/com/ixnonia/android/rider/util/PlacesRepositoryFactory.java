/*
 * Supplies PlacesRepository instances for injection. get() resolves the autocomplete client, the
 * recent-search DAO, an RxJava Scheduler and ThemeColors from four providers. It passes them in
 * that order to newInstance, which calls the PlacesRepository constructor. create and the
 * constructor only store the providers, so nothing is resolved until get().
 */
package com.ixnonia.android.rider.util;

import com.ixnonia.android.rider.room.dao.RecentSearchPlacesDao;

import di.DaggerFactory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class PlacesRepositoryFactory implements DaggerFactory<PlacesRepository> {
  private final Provider<PlacesAutocompleteClient> clientProvider;

  private final Provider<RecentSearchPlacesDao> daoProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * preferencesProvider yields ThemeColors; the generic type, not the field name, fixes the
   * binding.
   */
  private final Provider<ThemeColors> preferencesProvider;

  public PlacesRepositoryFactory(
      Provider<PlacesAutocompleteClient> clientProvider,
      Provider<RecentSearchPlacesDao> daoProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ThemeColors> preferencesProvider) {
    this.clientProvider = clientProvider;
    this.daoProvider = daoProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Builds a new repository from fresh provider results on every call, so state kept inside one
   * repository is not shared with the next.
   */
  @Override
  public PlacesRepository get() {
    return newInstance(
        clientProvider.get(),
        daoProvider.get(),
        schedulerProvider.get(),
        preferencesProvider.get());
  }

  public static PlacesRepositoryFactory create(
      Provider<PlacesAutocompleteClient> clientProvider,
      Provider<RecentSearchPlacesDao> daoProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ThemeColors> preferencesProvider) {
    return new PlacesRepositoryFactory(
        clientProvider, daoProvider, schedulerProvider, preferencesProvider);
  }

  public static PlacesRepository newInstance(
      PlacesAutocompleteClient client,
      RecentSearchPlacesDao dao,
      Scheduler scheduler,
      ThemeColors preferences) {
    return new PlacesRepository(client, dao, scheduler, preferences);
  }
}
