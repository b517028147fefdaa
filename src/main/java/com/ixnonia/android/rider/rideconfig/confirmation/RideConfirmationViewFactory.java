/*
 * Creates a RideConfirmationView around an Android Activity. get() resolves the Activity provider
 * on each call and newInstance constructs the view, so the view is built for whichever Activity
 * the provider returns at that moment.
 */
package com.ixnonia.android.rider.rideconfig.confirmation;

import android.app.Activity;

import di.DaggerFactory;

import javax.inject.Provider;

public final class RideConfirmationViewFactory implements DaggerFactory {
  private final Provider<Activity> activityProvider;

  public RideConfirmationViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static RideConfirmationViewFactory create(Provider<Activity> activityProvider) {
    return new RideConfirmationViewFactory(activityProvider);
  }

  @Override
  public RideConfirmationView get() {
    return newInstance(activityProvider.get());
  }

  public static RideConfirmationView newInstance(Activity activity) {
    return new RideConfirmationView(activity);
  }
}
