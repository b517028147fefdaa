/*
 * Despite the name, supplies the PresenterActivity for the routes dashboard fragment, not the
 * fragment itself. get() resolves a RoutesFragment and passes it through the static
 * provideFragment. That method calls the module's provideBaseActivity and refuses null.
 */
package app.di.fragment;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.dashboard.routes.RoutesFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutesFragmentProvider implements Factory {
  private final RoutesFragmentModule module;

  private final Provider<RoutesFragment> fragmentProvider;

  public RoutesFragmentProvider(RoutesFragmentModule module,
      Provider<RoutesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static RoutesFragmentProvider create(RoutesFragmentModule module,
      Provider<RoutesFragment> fragmentProvider) {
    return new RoutesFragmentProvider(module, fragmentProvider);
  }

  public static PresenterActivity provideFragment(RoutesFragmentModule instance,
      RoutesFragment fragment) {
    PresenterActivity activity = instance.provideBaseActivity(fragment);
    // A null PresenterActivity from the module throws NullPointerException here rather than being
    // returned.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }

  @Override
  public PresenterActivity get() {
    return provideFragment(module, fragmentProvider.get());
  }
}
