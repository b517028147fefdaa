/*
 * Supplies Resources built by AppModule2.provideResources from a PresenterActivity. get() resolves
 * the activity through baseProvider, and provideResources throws if the module returns null.
 * Because the activity is looked up on each call, the Resources follow whichever activity the
 * provider returns at that time, and none are held here.
 */
package app.di;

import android.content.res.Resources;

import javax.inject.Provider;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements DaggerFactory {
    private final AppModule2 module;

    private final Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    public ResourcesFactory(AppModule2 module,
                            Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider) {
        this.module = module;
        this.baseProvider = baseProvider;
    }

    public static ResourcesFactory create(AppModule2 module,
                                          Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider) {
        return new ResourcesFactory(module, baseProvider);
    }

    public static Resources provideResources(AppModule2 instance,
                                             com.ixnonia.android.rider.base.PresenterActivity base) {
        Resources resources = instance.provideResources(base);
        Preconditions.checkNotNullFromProvides(resources);
        return resources;
    }

    @Override
    public Resources get() {
        return provideResources(module, baseProvider.get());
    }
}
