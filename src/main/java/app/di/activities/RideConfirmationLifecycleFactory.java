/*
 * Supplies the androidx.lifecycle.Lifecycle that RideConfirmationModule.provideLifecycle builds
 * from a RideConfirmationActivity. Each get resolves the activity afresh and passes it through the
 * static provideLifecycleOwner.
 */
package app.di.activities;

import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the androidx.lifecycle.Lifecycle value that RideConfirmationModule builds from the
 * confirmation activity.
 */
public final class RideConfirmationLifecycleFactory implements Factory {
  /**
   * Fixed at construction and shared by all calls.
   */
  private final RideConfirmationModule module;

  /**
   * Consulted on every get, so no Lifecycle is cached here.
   */
  private final Provider<RideConfirmationActivity> activityProvider;

  /**
   * Stores both arguments as given; neither is checked or called until get.
   */
  public RideConfirmationLifecycleFactory(RideConfirmationModule module,
      Provider<RideConfirmationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public androidx.lifecycle.Lifecycle get() {
    return provideLifecycleOwner(module, activityProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static RideConfirmationLifecycleFactory create(RideConfirmationModule module,
      Provider<RideConfirmationActivity> activityProvider) {
    return new RideConfirmationLifecycleFactory(module, activityProvider);
  }

  /**
   * Static form for direct use. The result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static androidx.lifecycle.Lifecycle provideLifecycleOwner(RideConfirmationModule instance,
      RideConfirmationActivity activity) {
    androidx.lifecycle.Lifecycle lifecycle = instance.provideLifecycle(activity);
    // Throws NullPointerException if provideLifecycle returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(lifecycle);
    return lifecycle;
  }
}
