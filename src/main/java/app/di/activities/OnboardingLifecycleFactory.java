/*
 * Supplies the androidx.lifecycle.Lifecycle that OnboardingModule.provideLifecycle builds from an
 * OnboardingActivity. Each get resolves the activity afresh and passes it through the static
 * provideLifecycleOwner.
 */
package app.di.activities;

import com.ixnonia.android.rider.onboarding.OnboardingActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the androidx.lifecycle.Lifecycle value that OnboardingModule builds from the onboarding
 * activity.
 */
public final class OnboardingLifecycleFactory implements Factory {
  /**
   * Fixed at construction and shared by all calls.
   */
  private final OnboardingModule module;

  /**
   * Consulted on every get, so no Lifecycle is cached here.
   */
  private final Provider<OnboardingActivity> activityProvider;

  /**
   * Stores both arguments as given; neither is checked or called until get.
   */
  public OnboardingLifecycleFactory(OnboardingModule module,
      Provider<OnboardingActivity> activityProvider) {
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
  public static OnboardingLifecycleFactory create(OnboardingModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingLifecycleFactory(module, activityProvider);
  }

  /**
   * Static form for direct use. The result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static androidx.lifecycle.Lifecycle provideLifecycleOwner(OnboardingModule instance,
      OnboardingActivity activity) {
    androidx.lifecycle.Lifecycle lifecycle = instance.provideLifecycle(activity);
    // Throws NullPointerException if provideLifecycle returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(lifecycle);
    return lifecycle;
  }
}
