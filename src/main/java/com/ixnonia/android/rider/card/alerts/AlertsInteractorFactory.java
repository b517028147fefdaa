/*
 * Creates alerts card presenters from the alerts card model, an activity navigator, an RxJava
 * scheduler and an analytics logger. The constructor stores four providers. get resolves them in
 * that order, one value each, and passes them to newInstance, which builds a new presenter per
 * call. Because get goes through the model provider, each presenter can carry its own model when
 * that provider creates fresh ones.
 */
package com.ixnonia.android.rider.card.alerts;

import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class AlertsInteractorFactory implements Factory {
  private final Provider<AlertsCardModel> presenterProvider;

  private final Provider<ActivityNavigator> controllerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AnalyticsLogger> preferencesProvider;

  public static AlertsInteractorFactory create(Provider<AlertsCardModel> presenterProvider,
      Provider<ActivityNavigator> controllerProvider, Provider<Scheduler> schedulerProvider,
      Provider<AnalyticsLogger> preferencesProvider) {
    return new AlertsInteractorFactory(presenterProvider, controllerProvider, schedulerProvider, preferencesProvider);
  }

  /**
   * Here the parameter named presenter is the alerts card model, and schedulerProvider is a plain
   * Scheduler; position, not name, decides where each value goes.
   */
  public static AlertsCardPresenter newInstance(AlertsCardModel presenter,
      ActivityNavigator controller, Scheduler schedulerProvider, AnalyticsLogger preferences) {
    return new AlertsCardPresenter(presenter, controller, schedulerProvider, preferences);
  }

  @Override
  public AlertsCardPresenter get() {
    return newInstance(presenterProvider.get(), controllerProvider.get(), schedulerProvider.get(), preferencesProvider.get());
  }

  public AlertsInteractorFactory(Provider<AlertsCardModel> presenterProvider,
      Provider<ActivityNavigator> controllerProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AnalyticsLogger> preferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.controllerProvider = controllerProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
  }
}
