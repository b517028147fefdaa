/*
 * Supplies the PresenterActivity that PudoSearchModule.provideBaseActivity derives from a
 * PudoSearchActivity. Each get resolves the activity from its provider and hands it to the static
 * provideBase.
 */
package app.di.activities;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.pudosearch.PudoSearchActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PudoSearchActivityBaseFactory implements Factory {
  private final PudoSearchModule module;

  /**
   * Consulted on each get, with nothing cached between calls.
   */
  private final Provider<PudoSearchActivity> activityProvider;

  /**
   * Stores both arguments as given; nothing is called until get.
   */
  public PudoSearchActivityBaseFactory(PudoSearchModule module,
      Provider<PudoSearchActivity> activityProvider) {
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
  public static PudoSearchActivityBaseFactory create(PudoSearchModule module,
      Provider<PudoSearchActivity> activityProvider) {
    return new PudoSearchActivityBaseFactory(module, activityProvider);
  }

  /**
   * Static form for direct use. The result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PresenterActivity provideBase(PudoSearchModule instance,
      PudoSearchActivity activity) {
    PresenterActivity base = instance.provideBaseActivity(activity);
    // Throws NullPointerException when the module returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(base);
    return base;
  }
}
