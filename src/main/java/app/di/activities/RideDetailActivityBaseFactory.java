/*
 * Supplies the PresenterActivity that RideDetailModule.provideBaseActivity derives from a
 * RideDetailActivity. Each get resolves the activity from its provider and hands it to the static
 * provideBase.
 */
package app.di.activities;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.ridedetail.RideDetailActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideDetailActivityBaseFactory implements Factory {
  private final RideDetailModule module;

  /**
   * Consulted on each get, with nothing cached between calls.
   */
  private final Provider<RideDetailActivity> activityProvider;

  /**
   * Stores both arguments as given; nothing is called until get.
   */
  public RideDetailActivityBaseFactory(RideDetailModule module,
      Provider<RideDetailActivity> activityProvider) {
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
  public static RideDetailActivityBaseFactory create(RideDetailModule module,
      Provider<RideDetailActivity> activityProvider) {
    return new RideDetailActivityBaseFactory(module, activityProvider);
  }

  /**
   * Static form for direct use. The result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PresenterActivity provideBase(RideDetailModule instance,
      RideDetailActivity activity) {
    PresenterActivity base = instance.provideBaseActivity(activity);
    // Throws NullPointerException when the module returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(base);
    return base;
  }
}
