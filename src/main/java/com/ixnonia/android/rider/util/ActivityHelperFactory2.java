package com.ixnonia.android.rider.util;

import android.app.Activity;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityHelperFactory2 implements Factory {
    private final Provider<Activity> activityProvider;

    public ActivityHelperFactory2(Provider<Activity> provider) {
        this.activityProvider = provider;
    }

    @Override
    public ActivityNavigator get() {
        // Returns a new ActivityNavigator on every call, wrapping the Activity the provider yields at
        // that moment.
        return newInstance(this.activityProvider.get());
    }

    public static ActivityHelperFactory2 create(Provider<Activity> provider) {
        return new ActivityHelperFactory2(provider);
    }

    public static ActivityNavigator newInstance(Activity activity) {
        return new ActivityNavigator(activity);
    }
}
