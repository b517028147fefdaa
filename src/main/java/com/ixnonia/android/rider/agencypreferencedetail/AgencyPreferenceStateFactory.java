/*
 * Builds an AgencyPreferenceDetailView from an Android Activity and an
 * AgencyPreferenceDetailViewModel, making a new view per get() call.
 * AgencyPreferenceViewModelFactory also takes an AgencyPreferenceDetailViewModel, so whether the
 * view and its presenter see one view model depends on what that provider returns.
 */
package com.ixnonia.android.rider.agencypreferencedetail;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgencyPreferenceStateFactory implements Factory<AgencyPreferenceDetailView> {
  private final Provider<Activity> activityProvider;

  private final Provider<AgencyPreferenceDetailViewModel> viewModelProvider;

  public AgencyPreferenceStateFactory(Provider<Activity> activityProvider,
      Provider<AgencyPreferenceDetailViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AgencyPreferenceDetailView get() {
    // The Activity is fetched before the view model, because Java evaluates arguments left to
    // right.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static AgencyPreferenceStateFactory create(Provider<Activity> activityProvider,
      Provider<AgencyPreferenceDetailViewModel> viewModelProvider) {
    return new AgencyPreferenceStateFactory(activityProvider, viewModelProvider);
  }

  public static AgencyPreferenceDetailView newInstance(Activity activity,
      AgencyPreferenceDetailViewModel viewModel) {
    return new AgencyPreferenceDetailView(activity, viewModel);
  }
}
