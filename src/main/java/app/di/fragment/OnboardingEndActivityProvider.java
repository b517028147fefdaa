/*
 * Supplies the Activity for the onboarding end fragment. get() resolves the fragment from its
 * provider and passes it, with the stored module, to the static provideActivity. That method calls
 * the module's provideActivity and refuses a null result.
 */
package app.di.fragment;

import android.app.Activity;

import com.ixnonia.android.rider.onboarding.end.OnboardingEndFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingEndActivityProvider implements Factory {
  private final OnboardingEndModule module;

  private final Provider<OnboardingEndFragment> fragmentProvider;

  public OnboardingEndActivityProvider(OnboardingEndModule module,
      Provider<OnboardingEndFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static OnboardingEndActivityProvider create(OnboardingEndModule module,
      Provider<OnboardingEndFragment> fragmentProvider) {
    return new OnboardingEndActivityProvider(module, fragmentProvider);
  }

  public static Activity provideActivity(OnboardingEndModule instance,
      OnboardingEndFragment fragment) {
    Activity activity = instance.provideActivity(fragment);
    // A null Activity from the module becomes a NullPointerException here instead of reaching the
    // caller.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }

  @Override
  public Activity get() {
    // No value is cached, so the fragment and the Activity are looked up again on each call.
    return provideActivity(module, fragmentProvider.get());
  }
}
