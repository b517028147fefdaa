/*
 * Supplies an Activity to the Dagger graph. get() takes the current PresenterActivity from
 * baseProvider and passes it, with the module, to provideActivity. That method asks AppModule2 for
 * the Activity and rejects a null result. Nothing is cached, so each get() repeats the lookup.
 */
package app.di;

import android.app.Activity;

import javax.inject.Provider;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements DaggerFactory {
    private final AppModule2 module;

    private final Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    public ActivityFactory(AppModule2 module,
                           Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider) {
        this.module = module;
        this.baseProvider = baseProvider;
    }

    public static ActivityFactory create(AppModule2 module,
                                         Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider) {
        return new ActivityFactory(module, baseProvider);
    }

    public static Activity provideActivity(AppModule2 instance,
                                           com.ixnonia.android.rider.base.PresenterActivity base) {
        Activity activity = instance.provideActivity(base);
        // Throws if the module method returned null, so injection fails here rather than later
        // with a null Activity.
        Preconditions.checkNotNullFromProvides(activity);
        return activity;
    }

    @Override
    public Activity get() {
        return provideActivity(module, baseProvider.get());
    }
}
