/*
 * Supplies a FragmentManager. get() resolves the PresenterActivity from baseProvider, and
 * provideFragment has AppModule2.provideFragmentManager produce the manager from it, throwing if
 * the module returns null. The method is named provideFragment but returns a FragmentManager.
 */
package app.di;

import androidx.fragment.app.FragmentManager;

import javax.inject.Provider;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class FragmentFactory implements DaggerFactory {
    private final AppModule2 module;

    private final Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    public FragmentFactory(AppModule2 module,
                           Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider) {
        this.module = module;
        this.baseProvider = baseProvider;
    }

    public static FragmentFactory create(AppModule2 module,
                                         Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider) {
        return new FragmentFactory(module, baseProvider);
    }

    public static FragmentManager provideFragment(AppModule2 instance,
                                                  com.ixnonia.android.rider.base.PresenterActivity base) {
        FragmentManager fragmentManager = instance.provideFragmentManager(base);
        Preconditions.checkNotNullFromProvides(fragmentManager);
        return fragmentManager;
    }

    @Override
    public FragmentManager get() {
        // The activity is fetched at each call, so the manager follows whichever activity the
        // provider yields at that moment.
        return provideFragment(module, baseProvider.get());
    }
}
