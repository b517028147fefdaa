/*
 * Supplies the PresenterActivity that InTripModule.provideBaseActivity derives from an
 * InTripActivity. Each get resolves the activity from its provider and hands it to the static
 * provideBase.
 */
package app.di.activities;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.tripplanner.intrip.InTripActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InTripActivityBaseFactory implements Factory {
  private final InTripModule module;

  /**
   * Consulted on each get, with nothing cached between calls.
   */
  private final Provider<InTripActivity> activityProvider;

  /**
   * Stores both arguments as given; nothing is called until get.
   */
  public InTripActivityBaseFactory(InTripModule module,
      Provider<InTripActivity> activityProvider) {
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
  public static InTripActivityBaseFactory create(InTripModule module,
      Provider<InTripActivity> activityProvider) {
    return new InTripActivityBaseFactory(module, activityProvider);
  }

  /**
   * Static form; the caller supplies the activity directly. The result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static PresenterActivity provideBase(InTripModule instance,
      InTripActivity activity) {
    PresenterActivity base = instance.provideBaseActivity(activity);
    // Throws NullPointerException when the module returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(base);
    return base;
  }
}
