/*
 * Assembles an OnboardingPresenter from eight dependencies: the navigation view, the
 * OnboardingModel, the OnboardingStore, an ActivityNavigator, the dialog helper, an
 * AnalyticsLogger, an RxJava Scheduler and an AndroidX Lifecycle. get() resolves every provider
 * once per call and passes the values, in constructor order, to newInstance, so each call builds a
 * new presenter. OnboardingCoordinatorFactory, OnboardingViewModelFactory,
 * OnboardingRepositoryFactory and OnboardingDialogHandlerFactory produce four of the types taken
 * here.
 */
package com.ixnonia.android.rider.onboarding;

import androidx.lifecycle.Lifecycle;

import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class OnboardingPresenterFactory implements Factory<OnboardingPresenter> {
  private final Provider<OnboardingNavigationView> coordinatorProvider;

  private final Provider<OnboardingModel> viewModelProvider;

  private final Provider<OnboardingStore> repositoryProvider;

  private final Provider<ActivityNavigator> connectivityProvider;

  private final Provider<OnboardingDialogHelper> dialogHandlerProvider;

  private final Provider<AnalyticsLogger> errorHandlerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Lifecycle> lifecycleOwnerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public OnboardingPresenterFactory(Provider<OnboardingNavigationView> coordinatorProvider,
      Provider<OnboardingModel> viewModelProvider,
      Provider<OnboardingStore> repositoryProvider,
      Provider<ActivityNavigator> connectivityProvider,
      Provider<OnboardingDialogHelper> dialogHandlerProvider,
      Provider<AnalyticsLogger> errorHandlerProvider, Provider<Scheduler> schedulerProvider,
      Provider<Lifecycle> lifecycleOwnerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
    this.connectivityProvider = connectivityProvider;
    this.dialogHandlerProvider = dialogHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulerProvider = schedulerProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  public static OnboardingPresenterFactory create(
      Provider<OnboardingNavigationView> coordinatorProvider,
      Provider<OnboardingModel> viewModelProvider,
      Provider<OnboardingStore> repositoryProvider,
      Provider<ActivityNavigator> connectivityProvider,
      Provider<OnboardingDialogHelper> dialogHandlerProvider,
      Provider<AnalyticsLogger> errorHandlerProvider, Provider<Scheduler> schedulerProvider,
      Provider<Lifecycle> lifecycleOwnerProvider) {
    return new OnboardingPresenterFactory(coordinatorProvider, viewModelProvider, repositoryProvider, connectivityProvider, dialogHandlerProvider, errorHandlerProvider, schedulerProvider, lifecycleOwnerProvider);
  }

  /**
   * Wiring follows position and type, not the parameter names. For example, connectivity carries
   * the ActivityNavigator, errorHandler the AnalyticsLogger and lifecycleOwner the Lifecycle.
   */
  public static OnboardingPresenter newInstance(OnboardingNavigationView coordinator,
      OnboardingModel viewModel, OnboardingStore repository, ActivityNavigator connectivity,
      OnboardingDialogHelper dialogHandler, AnalyticsLogger errorHandler, Scheduler scheduler,
      Lifecycle lifecycleOwner) {
    return new OnboardingPresenter(coordinator, viewModel, repository, connectivity, dialogHandler, errorHandler, scheduler, lifecycleOwner);
  }

  @Override
  public OnboardingPresenter get() {
    // Arguments are evaluated left to right, so the coordinator provider runs first and the
    // lifecycle provider last. If any provider throws, construction stops before the presenter
    // exists.
    return newInstance(coordinatorProvider.get(), viewModelProvider.get(), repositoryProvider.get(), connectivityProvider.get(), dialogHandlerProvider.get(), errorHandlerProvider.get(), schedulerProvider.get(), lifecycleOwnerProvider.get());
  }
}
