/*
 * Constructs OnboardingAgencySelectionPresenter from four providers: the agency-selection view,
 * the OnboardingModel, an RxJava Scheduler and a Lifecycle. The constructor only stores the
 * providers. get() resolves all four on each call and passes them by position to newInstance,
 * which calls the presenter constructor. The static create and newInstance serve callers that hold
 * either providers or ready objects.
 */
package com.ixnonia.android.rider.onboarding.agencyselection;

import androidx.lifecycle.Lifecycle;

import com.ixnonia.android.rider.onboarding.OnboardingModel;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class AgencySelectionPresenterFactory implements Factory<OnboardingAgencySelectionPresenter> {
  private final Provider<OnboardingAgencySelectionView> coordinatorProvider;

  private final Provider<OnboardingModel> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Lifecycle> lifecycleOwnerProvider;

  public AgencySelectionPresenterFactory(
      Provider<OnboardingAgencySelectionView> coordinatorProvider,
      Provider<OnboardingModel> repositoryProvider, Provider<Scheduler> schedulerProvider,
      Provider<Lifecycle> lifecycleOwnerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  @Override
  public OnboardingAgencySelectionPresenter get() {
    // Providers are read left to right in the constructor's parameter order. All four types
    // differ, so a swapped argument fails to compile instead of reaching the wrong parameter.
    return newInstance(coordinatorProvider.get(), repositoryProvider.get(), schedulerProvider.get(), lifecycleOwnerProvider.get());
  }

  public static AgencySelectionPresenterFactory create(
      Provider<OnboardingAgencySelectionView> coordinatorProvider,
      Provider<OnboardingModel> repositoryProvider, Provider<Scheduler> schedulerProvider,
      Provider<Lifecycle> lifecycleOwnerProvider) {
    return new AgencySelectionPresenterFactory(coordinatorProvider, repositoryProvider, schedulerProvider, lifecycleOwnerProvider);
  }

  public static OnboardingAgencySelectionPresenter newInstance(
      OnboardingAgencySelectionView coordinator, OnboardingModel repository, Scheduler scheduler,
      Lifecycle lifecycleOwner) {
    return new OnboardingAgencySelectionPresenter(coordinator, repository, scheduler, lifecycleOwner);
  }
}
