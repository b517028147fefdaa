/*
 * Builds RideDetailPresenter objects from eight providers: a RideDetailViewModel, a
 * RideDetailView, an ActivityNavigator, on-demand dialogs, an OK-dialog controller, an RxJava
 * Scheduler, an analytics logger and a notification-permission requester. get() draws one value
 * from each provider, in the order the presenter constructor takes them, and hands them to
 * newInstance. newInstance can also build a presenter from values already in hand. create only
 * wraps the constructor.
 */
package com.ixnonia.android.rider.ridedetail;

import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs;
import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import com.ixnonia.android.rider.util.NotificationPermissionRequester;
import com.ixnonia.android.rider.util.OkDialogController;

import di.DaggerFactory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class RideDetailPresenterFactory implements DaggerFactory<RideDetailPresenter> {
  /**
   * Field names do not match the types they hold. Values reach the presenter by their position in
   * the newInstance call, not by name.
   */
  private final Provider<RideDetailViewModel> stateProvider;

  private final Provider<RideDetailView> repositoryProvider;

  private final Provider<ActivityNavigator> settingsProvider;

  private final Provider<OnDemandDialogs> cardProvider;

  private final Provider<OkDialogController> cacheProvider;

  /**
   * This Scheduler is passed to the presenter unchanged. Its binding decides which thread it runs
   * work on.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AnalyticsLogger> clientProvider;

  private final Provider<NotificationPermissionRequester> helperProvider;

  public RideDetailPresenterFactory(Provider<RideDetailViewModel> stateProvider,
      Provider<RideDetailView> repositoryProvider, Provider<ActivityNavigator> settingsProvider,
      Provider<OnDemandDialogs> cardProvider, Provider<OkDialogController> cacheProvider,
      Provider<Scheduler> schedulerProvider, Provider<AnalyticsLogger> clientProvider,
      Provider<NotificationPermissionRequester> helperProvider) {
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.cardProvider = cardProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientProvider = clientProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public RideDetailPresenter get() {
    // Providers are read left to right in constructor order. If any of them throws, construction
    // stops and no presenter is returned.
    return newInstance(stateProvider.get(), repositoryProvider.get(), settingsProvider.get(), cardProvider.get(), cacheProvider.get(), schedulerProvider.get(), clientProvider.get(), helperProvider.get());
  }

  public static RideDetailPresenterFactory create(Provider<RideDetailViewModel> stateProvider,
      Provider<RideDetailView> repositoryProvider, Provider<ActivityNavigator> settingsProvider,
      Provider<OnDemandDialogs> cardProvider, Provider<OkDialogController> cacheProvider,
      Provider<Scheduler> schedulerProvider, Provider<AnalyticsLogger> clientProvider,
      Provider<NotificationPermissionRequester> helperProvider) {
    return new RideDetailPresenterFactory(stateProvider, repositoryProvider, settingsProvider, cardProvider, cacheProvider, schedulerProvider, clientProvider, helperProvider);
  }

  public static RideDetailPresenter newInstance(RideDetailViewModel state,
      RideDetailView repository, ActivityNavigator settings, OnDemandDialogs card,
      OkDialogController cache, Scheduler scheduler, AnalyticsLogger client,
      NotificationPermissionRequester helper) {
    // Nothing is checked here, so null values reach the presenter constructor as they are.
    return new RideDetailPresenter(state, repository, settings, card, cache, scheduler, client, helper);
  }
}
