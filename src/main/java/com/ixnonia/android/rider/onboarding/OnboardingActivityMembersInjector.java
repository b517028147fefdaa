/*
 * Sets the presenter field of an existing OnboardingActivity with an OnboardingPresenter taken
 * from the provider. The static injectViewModel performs the same write without a provider.
 */
package com.ixnonia.android.rider.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivityMembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<OnboardingPresenter> viewModelProvider;

  public OnboardingActivityMembersInjector(Provider<OnboardingPresenter> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<OnboardingPresenter> viewModelProvider) {
    return new OnboardingActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OnboardingActivity instance, OnboardingPresenter viewModel) {
    // This is a plain assignment, so the activity's presenter field must not be private.
    instance.presenter = viewModel;
  }
}
