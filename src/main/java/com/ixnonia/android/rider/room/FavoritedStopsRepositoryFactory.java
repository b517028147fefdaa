/*
 * Dagger factory that builds a FavoritedStopsMigrator from a FavoritedStopsDao, a HermesApi and a
 * Scheduler. create() only stores the three providers. Each get() then reads one fresh value from
 * each provider and passes them on, in that order, through newInstance().
 */
package com.ixnonia.android.rider.room;

import api.HermesApi;

import com.ixnonia.android.rider.room.dao.FavoritedStopsDao;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class FavoritedStopsRepositoryFactory implements Factory {
  private final Provider<FavoritedStopsDao> daoProvider;
  /**
   * Despite its name, this field supplies the HermesApi that FavoritedStopsMigrator receives as
   * its preferences argument.
   */
  private final Provider<HermesApi> preferencesProvider;
  private final Provider<Scheduler> schedulerProvider;

  public FavoritedStopsRepositoryFactory(Provider<FavoritedStopsDao> daoProvider,
      Provider<HermesApi> preferencesProvider, Provider<Scheduler> schedulerProvider) {
    this.daoProvider = daoProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FavoritedStopsMigrator get() {
    // Nothing is cached here, so every get() call yields a new migrator built from whatever the
    // providers return at that moment.
    return newInstance(daoProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  public static FavoritedStopsRepositoryFactory create(
      Provider<FavoritedStopsDao> daoProvider, Provider<HermesApi> preferencesProvider,
      Provider<Scheduler> schedulerProvider) {
    return new FavoritedStopsRepositoryFactory(daoProvider, preferencesProvider, schedulerProvider);
  }

  public static FavoritedStopsMigrator newInstance(FavoritedStopsDao dao, HermesApi preferences,
      Scheduler ioScheduler) {
    return new FavoritedStopsMigrator(dao, preferences, ioScheduler);
  }
}
