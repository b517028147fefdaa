/*
 * Supplies the androidx Lifecycle for the onboarding end fragment, even though its names speak of
 * a LifecycleOwner. get() resolves the fragment on every call and hands it to
 * provideLifecycleOwner. That method asks the module's provideLifecycle for it and rejects a null
 * result.
 */
package app.di.fragment;

import androidx.lifecycle.Lifecycle;

import com.ixnonia.android.rider.onboarding.end.OnboardingEndFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingEndLifecycleOwnerProvider implements Factory {
  private final OnboardingEndModule module;

  private final Provider<OnboardingEndFragment> fragmentProvider;

  public OnboardingEndLifecycleOwnerProvider(OnboardingEndModule module,
      Provider<OnboardingEndFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static OnboardingEndLifecycleOwnerProvider create(OnboardingEndModule module,
      Provider<OnboardingEndFragment> fragmentProvider) {
    return new OnboardingEndLifecycleOwnerProvider(module, fragmentProvider);
  }

  /**
   * Returns the module's Lifecycle for this fragment. It is static so it can be called without a
   * provider instance. It pairs with OnboardingEndActivityProvider.
   */
  public static Lifecycle provideLifecycleOwner(OnboardingEndModule instance,
      OnboardingEndFragment fragment) {
    Lifecycle lifecycleOwner = instance.provideLifecycle(fragment);
    // The module must not return null; a null Lifecycle throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(lifecycleOwner);
    return lifecycleOwner;
  }

  @Override
  public Lifecycle get() {
    // Resolves a fresh fragment from the provider each time, so no Lifecycle is held between
    // calls.
    return provideLifecycleOwner(module, fragmentProvider.get());
  }
}
