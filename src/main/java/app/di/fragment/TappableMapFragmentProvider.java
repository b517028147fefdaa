package app.di.fragment;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.views.map.TappableMapFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PresenterActivity that hosts the tappable map fragment, not the fragment itself
 * despite the name. On each get() it resolves a TappableMapFragment and passes it to the static
 * provideFragment. That method asks the module's provideBaseActivity and refuses null.
 */
public final class TappableMapFragmentProvider implements Factory {
  private final TappableMapFragmentModule module;

  private final Provider<TappableMapFragment> fragmentProvider;

  public TappableMapFragmentProvider(TappableMapFragmentModule module,
      Provider<TappableMapFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static TappableMapFragmentProvider create(TappableMapFragmentModule module,
      Provider<TappableMapFragment> fragmentProvider) {
    return new TappableMapFragmentProvider(module, fragmentProvider);
  }

  public static PresenterActivity provideFragment(TappableMapFragmentModule instance,
      TappableMapFragment fragment) {
    PresenterActivity activity = instance.provideBaseActivity(fragment);
    // The module must return an activity; null throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }

  @Override
  public PresenterActivity get() {
    return provideFragment(module, fragmentProvider.get());
  }
}
