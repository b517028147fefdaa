/*
 * Builds an ActivityNavigator per get call: the Activity comes from the stored provider and goes
 * to the static newActivityNavigator, which calls the constructor directly. No instance is kept,
 * so repeated calls return separate navigators.
 */
package com.ixnonia.android.rider.util;

import android.app.Activity;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is responsible for creating ActivityNavigator instances with their
 * appropriate dependencies.
 */
public final class ActivityHelperFactory implements Factory {
  private final Provider<Activity> activityProvider;

  public ActivityHelperFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityNavigator get() {
    // The provider is consulted on every call, so the navigator always wraps whatever Activity the
    // provider currently supplies.
    return newActivityNavigator(activityProvider.get());
  }

  public static ActivityHelperFactory create(Provider<Activity> activityProvider) {
    return new ActivityHelperFactory(activityProvider);
  }

  /**
   * Proxies {@link ActivityNavigator#ActivityNavigator(Activity)}.
   */
  public static ActivityNavigator newActivityNavigator(Activity activity) {
    return new ActivityNavigator(activity);
  }
}
