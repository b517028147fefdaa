/*
 * Despite its name, supplies a PresenterActivity rather than a fragment. get() takes a MeFragment
 * from its provider and passes it through the static provideFragment to the module's
 * provideBaseActivity, which fails on a null result.
 */
package app.di.fragment;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.dashboard.me.MeFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeDashboardFragmentProvider implements Factory {
  private final MeFragmentModule module;

  private final Provider<MeFragment> fragmentProvider;

  public MeDashboardFragmentProvider(MeFragmentModule module,
      Provider<MeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static MeDashboardFragmentProvider create(MeFragmentModule module,
      Provider<MeFragment> fragmentProvider) {
    return new MeDashboardFragmentProvider(module, fragmentProvider);
  }

  public static PresenterActivity provideFragment(MeFragmentModule instance,
      MeFragment fragment) {
    PresenterActivity activity = instance.provideBaseActivity(fragment);
    // A null activity from the module throws NullPointerException, so the PresenterActivity handed
    // out is never null.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }

  @Override
  public PresenterActivity get() {
    return provideFragment(module, fragmentProvider.get());
  }
}
