/*
 * Supplies the Activity for the onboarding agency selection fragment. get() resolves the fragment
 * from its provider and passes it, with the stored module, to the static provideActivity. That
 * method asks the module for the Activity and rejects a null result. Nothing is cached, so each
 * get() call repeats the whole lookup.
 */
package app.di.fragment;

import android.app.Activity;

import com.ixnonia.android.rider.onboarding.agencyselection.OnboardingAgencySelectionFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgencySelectionActivityProvider implements Factory {
  private final OnboardingAgencySelectionModule module;

  private final Provider<OnboardingAgencySelectionFragment> fragmentProvider;

  public AgencySelectionActivityProvider(OnboardingAgencySelectionModule module,
      Provider<OnboardingAgencySelectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static AgencySelectionActivityProvider create(OnboardingAgencySelectionModule module,
      Provider<OnboardingAgencySelectionFragment> fragmentProvider) {
    return new AgencySelectionActivityProvider(module, fragmentProvider);
  }

  /**
   * Being static, it lets a caller that already holds a module and fragment obtain the Activity
   * without building this factory.
   */
  public static Activity provideActivity(OnboardingAgencySelectionModule instance,
      OnboardingAgencySelectionFragment fragment) {
    Activity activity = instance.provideActivity(fragment);
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null Activity.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }

  @Override
  public Activity get() {
    return provideActivity(module, fragmentProvider.get());
  }
}
