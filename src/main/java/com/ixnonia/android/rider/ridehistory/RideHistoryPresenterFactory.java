/*
 * Builds RideHistoryPresenter objects from a RideHistoryModel, a RideHistoryView and an
 * ActivityNavigator. RideHistoryActivityInjector then writes the presenter into the activity.
 * get() takes one value from each provider, create wraps the constructor, and newInstance builds
 * from values already in hand.
 */
package com.ixnonia.android.rider.ridehistory;

import com.ixnonia.android.rider.util.ActivityNavigator;

import di.DaggerFactory;

import javax.inject.Provider;

public final class RideHistoryPresenterFactory implements DaggerFactory<RideHistoryPresenter> {
  /**
   * Gives the RideHistoryModel that RideHistoryStateFactory builds around a RideHistoryStore.
   */
  private final Provider<RideHistoryModel> stateProvider;

  private final Provider<RideHistoryView> modelProvider;

  private final Provider<ActivityNavigator> settingsProvider;

  public RideHistoryPresenterFactory(Provider<RideHistoryModel> stateProvider,
      Provider<RideHistoryView> modelProvider, Provider<ActivityNavigator> settingsProvider) {
    this.stateProvider = stateProvider;
    this.modelProvider = modelProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RideHistoryPresenter get() {
    // The arguments are passed in constructor order: model, view, navigator. A throwing provider
    // stops construction.
    return newInstance(stateProvider.get(), modelProvider.get(), settingsProvider.get());
  }

  public static RideHistoryPresenterFactory create(Provider<RideHistoryModel> stateProvider,
      Provider<RideHistoryView> modelProvider, Provider<ActivityNavigator> settingsProvider) {
    return new RideHistoryPresenterFactory(stateProvider, modelProvider, settingsProvider);
  }

  public static RideHistoryPresenter newInstance(RideHistoryModel state, RideHistoryView model,
      ActivityNavigator settings) {
    return new RideHistoryPresenter(state, model, settings);
  }
}
