/*
 * Supplies the Activity that OnboardingModule derives from an OnboardingActivity. Each get fetches
 * the activity from its provider and passes it to the static provideActivity.
 */
package app.di.activities;

import android.app.Activity;

import com.ixnonia.android.rider.onboarding.OnboardingActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingActivityFactory implements Factory {
  private final OnboardingModule module;

  /**
   * Queried on every get; neither the activity nor the result is cached.
   */
  private final Provider<OnboardingActivity> activityProvider;

  /**
   * Stores both arguments as given; nothing is called until get.
   */
  public OnboardingActivityFactory(OnboardingModule module,
      Provider<OnboardingActivity> activityProvider) {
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
  public static OnboardingActivityFactory create(OnboardingModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingActivityFactory(module, activityProvider);
  }

  /**
   * Static form for direct use. The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Activity provideActivity(OnboardingModule instance,
      OnboardingActivity activity) {
    Activity provided = instance.provideActivity(activity);
    // Throws NullPointerException if the module returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
