/*
 * Supplies the Activity that RideConfirmationModule derives from a RideConfirmationActivity. Each
 * get fetches the activity from its provider and hands both to the static provideActivity.
 */
package app.di.activities;

import android.app.Activity;

import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideConfirmationActivityFactory implements Factory {
  /**
   * The same module instance serves every get.
   */
  private final RideConfirmationModule module;

  /**
   * Queried on every get; neither the activity nor the result is cached.
   */
  private final Provider<RideConfirmationActivity> activityProvider;

  /**
   * Stores both arguments as given; nothing is called until get.
   */
  public RideConfirmationActivityFactory(RideConfirmationModule module,
      Provider<RideConfirmationActivity> activityProvider) {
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
  public static RideConfirmationActivityFactory create(RideConfirmationModule module,
      Provider<RideConfirmationActivity> activityProvider) {
    return new RideConfirmationActivityFactory(module, activityProvider);
  }

  /**
   * Static form for direct use. The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Activity provideActivity(RideConfirmationModule instance,
      RideConfirmationActivity activity) {
    Activity provided = instance.provideActivity(activity);
    // Throws NullPointerException if the module returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
