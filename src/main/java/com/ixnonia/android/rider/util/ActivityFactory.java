/*
 * Each get call pulls an Activity from the stored provider and hands it to the static
 * newPermissionHelper. Nothing is cached, so every call yields a new PermissionHelper. create and
 * newPermissionHelper let other code build the factory or the helper without the constructor.
 */
package com.ixnonia.android.rider.util;

import android.app.Activity;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is responsible for creating PermissionHelper instances with their
 * appropriate dependencies.
 */
public final class ActivityFactory implements Factory {
  private final Provider<Activity> activityProvider;

  public ActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionHelper get() {
    // Two calls give two distinct helpers, which may wrap different Activity objects if the
    // provider returns different ones.
    return newPermissionHelper(activityProvider.get());
  }

  public static ActivityFactory create(Provider<Activity> activityProvider) {
    return new ActivityFactory(activityProvider);
  }

  /**
   * Proxies {@link PermissionHelper#PermissionHelper(Activity)}.
   */
  public static PermissionHelper newPermissionHelper(Activity activity) {
    return new PermissionHelper(activity);
  }
}
