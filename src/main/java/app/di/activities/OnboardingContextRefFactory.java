/*
 * Supplies a WeakReference to a Context for onboarding. Each get takes the activity from its
 * provider and asks OnboardingModule.provideWeakContext for the reference.
 */
package app.di.activities;

import android.content.Context;

import com.ixnonia.android.rider.onboarding.OnboardingActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class OnboardingContextRefFactory implements Factory {
  private final OnboardingModule module;

  /**
   * Read anew on each get; no reference is cached here.
   */
  private final Provider<OnboardingActivity> activityProvider;

  /**
   * Stores both arguments as given; nothing is called until get.
   */
  public OnboardingContextRefFactory(OnboardingModule module,
      Provider<OnboardingActivity> activityProvider) {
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
  public static OnboardingContextRefFactory create(OnboardingModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingContextRefFactory(module, activityProvider);
  }

  /**
   * Holders must expect the reference's get() to return null after the context is collected. The
   * result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static WeakReference<Context> provideContextReference(OnboardingModule instance,
      OnboardingActivity activity) {
    WeakReference<Context> reference = instance.provideWeakContext(activity);
    // Throws NullPointerException only when no reference was returned. It says nothing about
    // whether the referent is still alive.
    Preconditions.checkNotNullFromProvides(reference);
    return reference;
  }
}
