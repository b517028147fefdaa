/*
 * Builds an AgencyPreferenceDetailPresenter by asking five providers once each per get() call and
 * passing the values to newInstance, which calls the constructor in that order.
 * AgencyPreferenceStateFactory builds an AgencyPreferenceDetailView from an
 * AgencyPreferenceDetailViewModel, and this presenter also takes that view model type directly.
 * Whether view and presenter share one view model therefore depends on what the providers return.
 * create wraps providers, while newInstance takes plain values.
 */
package com.ixnonia.android.rider.agencypreferencedetail;

import androidx.lifecycle.Lifecycle;

import com.ixnonia.android.rider.util.ActivityNavigator;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Despite its name, this yields AgencyPreferenceDetailPresenter. Its inputs are the detail view
 * model, a navigator, the detail view, a Scheduler and a Lifecycle value.
 */
public final class AgencyPreferenceViewModelFactory implements Factory<AgencyPreferenceDetailPresenter> {
  private final Provider<AgencyPreferenceDetailViewModel> viewModelProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AgencyPreferenceDetailView> detailViewProvider;

  /**
   * The thread this Scheduler uses is set by whatever supplies the provider; the factory only
   * forwards it.
   */
  private final Provider<Scheduler> schedulerProvider;

  /**
   * Read on each get(), so each presenter receives the Lifecycle the provider returns at that
   * moment.
   */
  private final Provider<Lifecycle> lifecycleProvider;

  public AgencyPreferenceViewModelFactory(
      Provider<AgencyPreferenceDetailViewModel> viewModelProvider,
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AgencyPreferenceDetailView> detailViewProvider,
      Provider<Scheduler> schedulerProvider, Provider<Lifecycle> lifecycleProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.detailViewProvider = detailViewProvider;
    this.schedulerProvider = schedulerProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public AgencyPreferenceDetailPresenter get() {
    // Argument evaluation runs left to right: view model, navigator, detail view, scheduler, then
    // lifecycle.
    return newInstance(viewModelProvider.get(), navigatorProvider.get(), detailViewProvider.get(), schedulerProvider.get(), lifecycleProvider.get());
  }

  public static AgencyPreferenceViewModelFactory create(
      Provider<AgencyPreferenceDetailViewModel> viewModelProvider,
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AgencyPreferenceDetailView> detailViewProvider,
      Provider<Scheduler> schedulerProvider, Provider<Lifecycle> lifecycleProvider) {
    return new AgencyPreferenceViewModelFactory(viewModelProvider, navigatorProvider, detailViewProvider, schedulerProvider, lifecycleProvider);
  }

  public static AgencyPreferenceDetailPresenter newInstance(
      AgencyPreferenceDetailViewModel viewModel, ActivityNavigator navigator,
      AgencyPreferenceDetailView detailView, Scheduler scheduler, Lifecycle lifecycle) {
    return new AgencyPreferenceDetailPresenter(viewModel, navigator, detailView, scheduler, lifecycle);
  }
}
