/*
 * Supplies the Activity that RouteDetailModule derives from a RouteDetailActivity. Each get
 * fetches the activity from its provider and passes it to the static provideActivity.
 */
package app.di.activities;

import android.app.Activity;

import com.ixnonia.android.rider.routedetail.RouteDetailActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDetailActivityFactory implements Factory {
  private final RouteDetailModule module;

  /**
   * Queried on every get; neither the activity nor the result is cached.
   */
  private final Provider<RouteDetailActivity> activityProvider;

  /**
   * Stores both arguments as given; nothing is called until get.
   */
  public RouteDetailActivityFactory(RouteDetailModule module,
      Provider<RouteDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideActivity(module, activityProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static RouteDetailActivityFactory create(RouteDetailModule module,
      Provider<RouteDetailActivity> activityProvider) {
    return new RouteDetailActivityFactory(module, activityProvider);
  }

  /**
   * Static form for direct use. The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Activity provideActivity(RouteDetailModule instance,
      RouteDetailActivity activity) {
    Activity provided = instance.provideActivity(activity);
    // Throws NullPointerException if the module returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
