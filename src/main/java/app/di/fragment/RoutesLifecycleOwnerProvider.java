/*
 * Supplies the androidx Lifecycle for the routes fragment; the value is a Lifecycle, not a
 * LifecycleOwner as the names say. get() resolves a RoutesFragment on each call and passes it to
 * provideLifecycleOwner. That method asks the module's provideLifecycle for it and rejects null.
 */
package app.di.fragment;

import androidx.lifecycle.Lifecycle;

import javax.inject.Provider;

import com.ixnonia.android.rider.dashboard.routes.RoutesFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoutesLifecycleOwnerProvider implements Factory {
  private final RoutesFragmentModule module;

  private final Provider<RoutesFragment> fragmentProvider;

  public RoutesLifecycleOwnerProvider(RoutesFragmentModule module,
      Provider<RoutesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static RoutesLifecycleOwnerProvider create(RoutesFragmentModule module,
      Provider<RoutesFragment> fragmentProvider) {
    return new RoutesLifecycleOwnerProvider(module, fragmentProvider);
  }

  /**
   * Returns the module's Lifecycle for this fragment. It is static so it can be called without a
   * provider instance. It pairs with RoutesFragmentProvider.
   */
  public static Lifecycle provideLifecycleOwner(RoutesFragmentModule instance,
      RoutesFragment fragment) {
    Lifecycle lifecycleOwner = instance.provideLifecycle(fragment);
    // When the module returns null, this throws NullPointerException, so callers only ever get a
    // non-null Lifecycle.
    Preconditions.checkNotNullFromProvides(lifecycleOwner);
    return lifecycleOwner;
  }

  @Override
  public Lifecycle get() {
    // Nothing is cached, so each call fetches the fragment again and repeats the module lookup.
    return provideLifecycleOwner(module, fragmentProvider.get());
  }
}
