/*
 * Supplies RideHistoryCardPresenter instances for dependency injection. get() pulls one
 * RideHistoryModel, one AnalyticsLogger and one ActivityNavigator from the three providers and
 * hands them to newInstance, which calls the presenter constructor. The constructor and create
 * only store providers, so nothing is resolved until get() is called.
 */
package com.ixnonia.android.rider.card.ridehistory;

import di.DaggerFactory;

import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;

import javax.inject.Provider;

public final class RideHistoryScreenFactory implements DaggerFactory {
  private final Provider<RideHistoryModel> viewModel;

  private final Provider<AnalyticsLogger> settings;

  private final Provider<ActivityNavigator> connectivity;

  public RideHistoryScreenFactory(Provider<RideHistoryModel> viewModel,
      Provider<AnalyticsLogger> settings, Provider<ActivityNavigator> connectivity) {
    this.viewModel = viewModel;
    this.settings = settings;
    this.connectivity = connectivity;
  }

  @Override
  public RideHistoryCardPresenter get() {
    // The field names do not match their types: settings yields the AnalyticsLogger and
    // connectivity yields the ActivityNavigator.
    return newInstance(viewModel.get(), settings.get(), connectivity.get());
  }

  public static RideHistoryScreenFactory create(Provider<RideHistoryModel> viewModel,
      Provider<AnalyticsLogger> settings, Provider<ActivityNavigator> connectivity) {
    return new RideHistoryScreenFactory(viewModel, settings, connectivity);
  }

  public static RideHistoryCardPresenter newInstance(RideHistoryModel viewModel,
      AnalyticsLogger settings, ActivityNavigator connectivity) {
    return new RideHistoryCardPresenter(viewModel, settings, connectivity);
  }
}
