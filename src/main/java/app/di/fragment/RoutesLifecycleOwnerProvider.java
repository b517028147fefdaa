package app.di.fragment;

import androidx.lifecycle.v_2;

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
   * Returns the module's v_2 for this fragment. It is static so it can be called without a
   * provider instance. It pairs with RoutesFragmentProvider.
   */
  public static v_2 provideLifecycleOwner(RoutesFragmentModule instance,
      RoutesFragment fragment) {
    v_2 lifecycleOwner = instance.provideLifecycle(fragment);
    Preconditions.checkNotNullFromProvides(lifecycleOwner);
    return lifecycleOwner;
  }

  @Override
  public v_2 get() {
    return provideLifecycleOwner(module, fragmentProvider.get());
  }
}
