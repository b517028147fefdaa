/*
 * Sets the presenter field of an OnboardingAgencySelectionFragment. injectMembers takes one
 * OnboardingAgencySelectionPresenter from the provider on each call and passes it to the static
 * injectPresenter. Wiring code can also call injectPresenter directly with a presenter it already
 * holds.
 */
package com.ixnonia.android.rider.onboarding.agencyselection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgencySelectionFragmentMembersInjector implements MembersInjector<OnboardingAgencySelectionFragment> {
  private final Provider<OnboardingAgencySelectionPresenter> presenterProvider;

  public AgencySelectionFragmentMembersInjector(
      Provider<OnboardingAgencySelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingAgencySelectionFragment> create(
      Provider<OnboardingAgencySelectionPresenter> presenterProvider) {
     return new AgencySelectionFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingAgencySelectionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingAgencySelectionFragment instance,
      OnboardingAgencySelectionPresenter presenter) {
    // The field is written with no check, so a null presenter is stored as null, and a second call
    // overwrites the first value.
    instance.presenter = presenter;
  }
}
