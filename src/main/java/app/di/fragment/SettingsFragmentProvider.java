/*
 * Supplies the PresenterActivity for the settings dashboard fragment, although the names say
 * fragment. get() pulls a SettingsFragment from its provider every time and passes it with the
 * module to the static provideFragment. That method calls provideBaseActivity and rejects null.
 */
package app.di.fragment;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.dashboard.settings.SettingsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFragmentProvider implements Factory {
  private final SettingsFragmentModule module;

  private final Provider<SettingsFragment> fragmentProvider;

  public SettingsFragmentProvider(SettingsFragmentModule module,
      Provider<SettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static SettingsFragmentProvider create(SettingsFragmentModule module,
      Provider<SettingsFragment> fragmentProvider) {
    return new SettingsFragmentProvider(module, fragmentProvider);
  }

  public static PresenterActivity provideFragment(SettingsFragmentModule instance,
      SettingsFragment fragment) {
    PresenterActivity activity = instance.provideBaseActivity(fragment);
    // A null activity from the module turns into a NullPointerException here instead of reaching
    // callers.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }

  @Override
  public PresenterActivity get() {
    return provideFragment(module, fragmentProvider.get());
  }
}
