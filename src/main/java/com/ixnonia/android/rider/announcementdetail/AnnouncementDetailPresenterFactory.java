/*
 * Builds an AnnouncementDetailPresenter from an AnnouncementDetailModel, an
 * AnnouncementDetailView, an ActivityNavigator, a Scheduler and an AnalyticsLogger. Each get()
 * takes one value from every provider and passes them to newInstance, whose parameters follow the
 * presenter constructor's order. The model and view are the types made by
 * AnnouncementDetailModelFactory and AnnouncementDetailViewModelFactory. The resulting presenter
 * is what the activity factory and the members injector set on the activity.
 */
package com.ixnonia.android.rider.announcementdetail;

import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;

import di.DaggerFactory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class AnnouncementDetailPresenterFactory implements DaggerFactory {
  private final Provider<AnnouncementDetailModel> presenterProvider;

  private final Provider<AnnouncementDetailView> modelProvider;

  private final Provider<ActivityNavigator> analyticsProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AnalyticsLogger> eventBusProvider;

  public AnnouncementDetailPresenterFactory(
      Provider<AnnouncementDetailModel> presenterProvider,
      Provider<AnnouncementDetailView> modelProvider,
      Provider<ActivityNavigator> analyticsProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AnalyticsLogger> eventBusProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AnnouncementDetailPresenter get() {
    // Arguments are matched to newInstance by type, not by field name: presenterProvider supplies
    // the model and modelProvider supplies the view. They are passed in the order the constructor
    // takes them.
    return newInstance(
        presenterProvider.get(),
        modelProvider.get(),
        analyticsProvider.get(),
        schedulerProvider.get(),
        eventBusProvider.get());
  }

  public static AnnouncementDetailPresenterFactory create(
      Provider<AnnouncementDetailModel> presenterProvider,
      Provider<AnnouncementDetailView> modelProvider,
      Provider<ActivityNavigator> analyticsProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AnalyticsLogger> eventBusProvider) {
    return new AnnouncementDetailPresenterFactory(
        presenterProvider, modelProvider, analyticsProvider, schedulerProvider, eventBusProvider);
  }

  public static AnnouncementDetailPresenter newInstance(
      AnnouncementDetailModel model, AnnouncementDetailView view, ActivityNavigator navigator,
      Scheduler scheduler, AnalyticsLogger eventBus) {
    return new AnnouncementDetailPresenter(model, view, navigator, scheduler, eventBus);
  }
}
