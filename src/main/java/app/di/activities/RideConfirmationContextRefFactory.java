/*
 * Supplies a WeakReference to a Context for the confirmation screen. Each get takes the activity
 * from its provider and asks RideConfirmationModule.provideWeakContext for the reference.
 */
package app.di.activities;

import android.content.Context;

import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class RideConfirmationContextRefFactory implements Factory {
  private final RideConfirmationModule module;

  /**
   * Read anew on each get; no reference is cached here.
   */
  private final Provider<RideConfirmationActivity> activityProvider;

  /**
   * Stores both arguments as given; nothing is called until get.
   */
  public RideConfirmationContextRefFactory(RideConfirmationModule module,
      Provider<RideConfirmationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public WeakReference<Context> get() {
    return provideContextReference(module, activityProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static RideConfirmationContextRefFactory create(RideConfirmationModule module,
      Provider<RideConfirmationActivity> activityProvider) {
    return new RideConfirmationContextRefFactory(module, activityProvider);
  }

  /**
   * The reference is cleared once its context is collected, so its get() can return null and
   * holders must check. The result passes through Preconditions.checkNotNullFromProvides first.
   */
  public static WeakReference<Context> provideContextReference(RideConfirmationModule instance,
      RideConfirmationActivity activity) {
    WeakReference<Context> reference = instance.provideWeakContext(activity);
    // Throws NullPointerException only if the module returned no reference at all. A non-null
    // reference may still point to nothing, so this is no substitute for the holder's check.
    Preconditions.checkNotNullFromProvides(reference);
    return reference;
  }
}
