package app.di.fragment;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.dashboard.settings.SettingsFragment;

import javax.inject.Provider;

public final class SettingsFragmentProvider implements V8.g_2 {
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

  /**
   * Returns the PresenterActivity that the module derives from the fragment, not a fragment. It is
   * static so it can be called without a provider instance.
   */
  public static PresenterActivity provideFragment(SettingsFragmentModule instance,
      SettingsFragment fragment) {
    PresenterActivity activity = instance.provideBaseActivity(fragment);
    V8.f_2.d(activity);
    return activity;
  }

  @Override
  public PresenterActivity get() {
    return provideFragment(module, fragmentProvider.get());
  }
}
