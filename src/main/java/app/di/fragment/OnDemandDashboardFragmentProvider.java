/*
 * Supplies the PresenterActivity that hosts the on-demand dashboard fragment, although the class
 * and method names say fragment. get() resolves an OnDemandFragment on each call and hands it to
 * the static provideFragment. That method asks the module's provideBaseActivity for the activity
 * and rejects null.
 */
package app.di.fragment;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnDemandDashboardFragmentProvider implements Factory {
  private final OnDemandFragmentModule module;

  private final Provider<OnDemandFragment> fragmentProvider;

  public OnDemandDashboardFragmentProvider(OnDemandFragmentModule module,
      Provider<OnDemandFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static OnDemandDashboardFragmentProvider create(OnDemandFragmentModule module,
      Provider<OnDemandFragment> fragmentProvider) {
    return new OnDemandDashboardFragmentProvider(module, fragmentProvider);
  }

  public static PresenterActivity provideFragment(OnDemandFragmentModule instance,
      OnDemandFragment fragment) {
    PresenterActivity activity = instance.provideBaseActivity(fragment);
    // Throws NullPointerException when the module yields null, so the caller never sees a null
    // PresenterActivity.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }

  @Override
  public PresenterActivity get() {
    return provideFragment(module, fragmentProvider.get());
  }
}
