/*
 * Supplies the androidx Lifecycle for the onboarding agency selection fragment; despite the
 * LifecycleOwner in its names, the value is a Lifecycle. get() resolves the fragment from its
 * provider, and provideLifecycleOwner asks the module's provideLifecycle for it and refuses null.
 */
package app.di.fragment;

import androidx.lifecycle.Lifecycle;

import com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgencySelectionLifecycleOwnerProvider implements Factory {
  private final OnboardingAgencySelectionModule module;

  private final Provider<OnboardingAgencySelectionFragment> fragmentProvider;

  public AgencySelectionLifecycleOwnerProvider(OnboardingAgencySelectionModule module,
      Provider<OnboardingAgencySelectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static AgencySelectionLifecycleOwnerProvider create(OnboardingAgencySelectionModule module,
      Provider<OnboardingAgencySelectionFragment> fragmentProvider) {
    return new AgencySelectionLifecycleOwnerProvider(module, fragmentProvider);
  }

  /**
   * Returns the module's Lifecycle for this fragment. It is static so it can be called without a
   * provider instance. It shares its fragment provider type with AgencySelectionActivityProvider.
   */
  public static Lifecycle provideLifecycleOwner(OnboardingAgencySelectionModule instance,
      OnboardingAgencySelectionFragment fragment) {
    Lifecycle lifecycleOwner = instance.provideLifecycle(fragment);
    // A null Lifecycle from the module ends in a NullPointerException here rather than being
    // returned.
    Preconditions.checkNotNullFromProvides(lifecycleOwner);
    return lifecycleOwner;
  }

  @Override
  public Lifecycle get() {
    // The fragment is fetched from the provider on every call, and no Lifecycle is kept between
    // calls.
    return provideLifecycleOwner(module, fragmentProvider.get());
  }
}
