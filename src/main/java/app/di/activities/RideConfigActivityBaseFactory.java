/*
 * Supplies the PresenterActivity that RideConfigModule.provideBaseActivity derives from a
 * RideConfigActivity. Each get resolves the activity from its provider and hands it to the static
 * provideBase.
 */
package app.di.activities;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.rideconfig.RideConfigActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideConfigActivityBaseFactory implements Factory {
  private final RideConfigModule module;

  /**
   * Consulted on each get, with nothing cached between calls.
   */
  private final Provider<RideConfigActivity> activityProvider;

  /**
   * Stores both arguments as given; nothing is called until get.
   */
  public RideConfigActivityBaseFactory(RideConfigModule module,
      Provider<RideConfigActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PresenterActivity get() {
    return provideBase(module, activityProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static RideConfigActivityBaseFactory create(RideConfigModule module,
      Provider<RideConfigActivity> activityProvider) {
    return new RideConfigActivityBaseFactory(module, activityProvider);
  }

  /**
   * Static form for direct use. The result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PresenterActivity provideBase(RideConfigModule instance,
      RideConfigActivity activity) {
    PresenterActivity base = instance.provideBaseActivity(activity);
    // Throws NullPointerException when the module returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(base);
    return base;
  }
}
