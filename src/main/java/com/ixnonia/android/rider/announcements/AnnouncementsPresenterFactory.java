/*
 * Assembles an announcements presenter from seven dependencies: the announcements model, the view,
 * an activity navigator, the adapter, the announcements DAO, an RxJava scheduler and an analytics
 * logger. The constructor and create only store the providers, and nothing is resolved until get.
 * get asks each provider once, in constructor-argument order, and passes the results to
 * newInstance. Each get call builds a new presenter, so keeping one shared presenter is up to
 * whoever holds the result.
 */
package com.ixnonia.android.rider.announcements;

import com.ixnonia.android.rider.room.dao.AnnouncementsDao;
import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class AnnouncementsPresenterFactory implements Factory {
  private final Provider<AnnouncementsModel> interactorProvider;

  private final Provider<AnnouncementsView> managerProvider;

  private final Provider<ActivityNavigator> controllerProvider;

  private final Provider<AnnouncementsAdapter> helperProvider;

  private final Provider<AnnouncementsDao> daoProvider;

  /**
   * The scheduler is passed through unchanged; which thread it targets is decided by whoever
   * supplies this provider.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AnalyticsLogger> preferencesProvider;

  public static AnnouncementsPresenterFactory create(
      Provider<AnnouncementsModel> interactorProvider,
      Provider<AnnouncementsView> managerProvider, Provider<ActivityNavigator> controllerProvider,
      Provider<AnnouncementsAdapter> helperProvider, Provider<AnnouncementsDao> daoProvider,
      Provider<Scheduler> schedulerProvider, Provider<AnalyticsLogger> preferencesProvider) {
    return new AnnouncementsPresenterFactory(interactorProvider, managerProvider, controllerProvider, helperProvider, daoProvider, schedulerProvider, preferencesProvider);
  }

  public static AnnouncementsPresenter newInstance(AnnouncementsModel interactor,
      AnnouncementsView manager, ActivityNavigator controller, AnnouncementsAdapter helper,
      AnnouncementsDao dao, Scheduler scheduler, AnalyticsLogger preferences) {
    return new AnnouncementsPresenter(interactor, manager, controller, helper, dao, scheduler, preferences);
  }

  @Override
  public AnnouncementsPresenter get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are never asked and no presenter is built.
    return newInstance(interactorProvider.get(), managerProvider.get(), controllerProvider.get(), helperProvider.get(), daoProvider.get(), schedulerProvider.get(), preferencesProvider.get());
  }

  public AnnouncementsPresenterFactory(Provider<AnnouncementsModel> interactorProvider,
      Provider<AnnouncementsView> managerProvider,
      Provider<ActivityNavigator> controllerProvider,
      Provider<AnnouncementsAdapter> helperProvider, Provider<AnnouncementsDao> daoProvider,
      Provider<Scheduler> schedulerProvider, Provider<AnalyticsLogger> preferencesProvider) {
    this.interactorProvider = interactorProvider;
    this.managerProvider = managerProvider;
    this.controllerProvider = controllerProvider;
    this.helperProvider = helperProvider;
    this.daoProvider = daoProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
  }
}
