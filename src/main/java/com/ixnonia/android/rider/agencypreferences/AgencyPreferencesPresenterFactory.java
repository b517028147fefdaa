/*
 * Assembles an AgencyPreferencesPresenter from five collaborators: an AgencyPreferencesModel, an
 * AgencyPreferencesView, an ActivityNavigator, an AgencyPreferencesAdapter and an RxJava
 * Scheduler. The model, view and adapter are the same types that AgencyPreferencesLoaderFactory,
 * AgencyPreferencesInteractorFactory and AgencyPreferencesModelFactory produce. get() reads all
 * five providers on each call and hands the values to newInstance in constructor order. The
 * resulting presenter is what AgencyPreferencesActivityFactory and the members injector place into
 * the activity.
 */
package com.ixnonia.android.rider.agencypreferences;

import com.ixnonia.android.rider.util.ActivityNavigator;

import di.DaggerFactory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class AgencyPreferencesPresenterFactory implements DaggerFactory {
  private final Provider<AgencyPreferencesModel> modelProvider;

  private final Provider<AgencyPreferencesView> interactorProvider;

  private final Provider<ActivityNavigator> analyticsProvider;

  private final Provider<AgencyPreferencesAdapter> holderProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AgencyPreferencesPresenterFactory(
      Provider<AgencyPreferencesModel> modelProvider,
      Provider<AgencyPreferencesView> interactorProvider,
      Provider<ActivityNavigator> analyticsProvider,
      Provider<AgencyPreferencesAdapter> holderProvider,
      Provider<Scheduler> schedulerProvider) {
    this.modelProvider = modelProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.holderProvider = holderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AgencyPreferencesPresenter get() {
    // Java evaluates arguments left to right, so the model provider is read first. If any provider
    // throws, the providers after it are not called and no presenter is created.
    return newInstance(
        modelProvider.get(),
        interactorProvider.get(),
        analyticsProvider.get(),
        holderProvider.get(),
        schedulerProvider.get());
  }

  public static AgencyPreferencesPresenterFactory create(
      Provider<AgencyPreferencesModel> modelProvider,
      Provider<AgencyPreferencesView> interactorProvider,
      Provider<ActivityNavigator> analyticsProvider,
      Provider<AgencyPreferencesAdapter> holderProvider,
      Provider<Scheduler> schedulerProvider) {
    return new AgencyPreferencesPresenterFactory(
        modelProvider, interactorProvider, analyticsProvider, holderProvider, schedulerProvider);
  }

  public static AgencyPreferencesPresenter newInstance(
      AgencyPreferencesModel model, AgencyPreferencesView view, ActivityNavigator navigator,
      AgencyPreferencesAdapter adapter, Scheduler scheduler) {
    return new AgencyPreferencesPresenter(model, view, navigator, adapter, scheduler);
  }
}
