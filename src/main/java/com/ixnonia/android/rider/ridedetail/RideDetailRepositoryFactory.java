/*
 * Builds the RideDetailView that RideDetailPresenterFactory passes to the presenter. It uses the
 * hosting PresenterActivity, ThemeColors, DrawableUtils and a MarkerAnimator. get() takes one
 * value from each of the four providers and passes them to newInstance, which calls the view
 * constructor. create wraps the constructor.
 */
package com.ixnonia.android.rider.ridedetail;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.MarkerAnimator;
import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import javax.inject.Provider;

public final class RideDetailRepositoryFactory implements DaggerFactory<RideDetailView> {
  /**
   * The activity is requested anew on each get() call. Each view is therefore tied to whatever
   * activity the binding supplies at that moment.
   */
  private final Provider<PresenterActivity> activityProvider;

  private final Provider<ThemeColors> preferencesProvider;

  private final Provider<DrawableUtils> networkProvider;

  private final Provider<MarkerAnimator> sessionProvider;

  public RideDetailRepositoryFactory(Provider<PresenterActivity> activityProvider,
      Provider<ThemeColors> preferencesProvider, Provider<DrawableUtils> networkProvider,
      Provider<MarkerAnimator> sessionProvider) {
    this.activityProvider = activityProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RideDetailView get() {
    // The argument order must match newInstance and the RideDetailView constructor: activity,
    // colors, drawables, animator.
    return newInstance(activityProvider.get(), preferencesProvider.get(), networkProvider.get(), sessionProvider.get());
  }

  public static RideDetailRepositoryFactory create(Provider<PresenterActivity> activityProvider,
      Provider<ThemeColors> preferencesProvider, Provider<DrawableUtils> networkProvider,
      Provider<MarkerAnimator> sessionProvider) {
    return new RideDetailRepositoryFactory(activityProvider, preferencesProvider, networkProvider, sessionProvider);
  }

  public static RideDetailView newInstance(PresenterActivity activity, ThemeColors prefs,
      DrawableUtils network, MarkerAnimator session) {
    return new RideDetailView(activity, prefs, network, session);
  }
}
