/*
 * Supplies the PresenterActivity that RideHistoryModule.provideBaseActivity derives from a
 * RideHistoryActivity. Each get resolves the activity from its provider and hands it to the static
 * provideBase.
 */
package app.di.activities;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.ridehistory.RideHistoryActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideHistoryActivityBaseFactory implements Factory {
  private final RideHistoryModule module;

  /**
   * Consulted on each get, with nothing cached between calls.
   */
  private final Provider<RideHistoryActivity> activityProvider;

  /**
   * Stores both arguments as given; nothing is called until get.
   */
  public RideHistoryActivityBaseFactory(RideHistoryModule module,
      Provider<RideHistoryActivity> activityProvider) {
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
  public static RideHistoryActivityBaseFactory create(RideHistoryModule module,
      Provider<RideHistoryActivity> activityProvider) {
    return new RideHistoryActivityBaseFactory(module, activityProvider);
  }

  /**
   * Static form for direct use. The result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PresenterActivity provideBase(RideHistoryModule instance,
      RideHistoryActivity activity) {
    PresenterActivity base = instance.provideBaseActivity(activity);
    // Throws NullPointerException when the module returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(base);
    return base;
  }
}
