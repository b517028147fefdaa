/*
 * Creates a ServiceAnnouncementDetailView around the PresenterActivity resolved from baseProvider
 * on each get(). The factory holds no other state, so each view is tied to whichever activity the
 * binding returns at that moment.
 */
package com.ixnonia.android.rider.serviceannouncementdetail;

import com.ixnonia.android.rider.base.PresenterActivity;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementRouterFactory implements Factory {
    private final Provider<PresenterActivity> baseProvider;

    public static AnnouncementRouterFactory create(Provider<PresenterActivity> baseProvider) {
        return new AnnouncementRouterFactory(baseProvider);
    }

    /**
     * Static path for callers that already hold the activity.
     */
    public static ServiceAnnouncementDetailView newInstance(PresenterActivity baseProvider) {
        return new ServiceAnnouncementDetailView(baseProvider);
    }

    @Override
    public ServiceAnnouncementDetailView get() {
        return newInstance(baseProvider.get());
    }

    public AnnouncementRouterFactory(Provider<PresenterActivity> baseProvider) {
        this.baseProvider = baseProvider;
    }
}
