/*
 * Builds a new ServiceAnnouncementDetailModel on each get() from a ThemeColors provider and a
 * TextFormatter provider, resolving both at call time; create() only stores them.
 */
package com.ixnonia.android.rider.serviceannouncementdetail;

import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementHelperFactory implements Factory {
    /**
     * Despite its name, preferencesProvider supplies ThemeColors.
     */
    private final Provider<ThemeColors> preferencesProvider;

    private final Provider<TextFormatter> resourceProvider;

    public static AnnouncementHelperFactory create(Provider<ThemeColors> preferencesProvider,
            Provider<TextFormatter> resourceProvider) {
        return new AnnouncementHelperFactory(preferencesProvider, resourceProvider);
    }

    /**
     * This model takes theme colors first and the text formatter second. That is the reverse of
     * the order ServiceAlertFactory passes to ServiceAlertCheetoModel, so check each constructor's
     * order when editing either call.
     */
    public static ServiceAnnouncementDetailModel newInstance(ThemeColors preferencesProvider,
            TextFormatter resourceProvider) {
        return new ServiceAnnouncementDetailModel(preferencesProvider, resourceProvider);
    }

    @Override
    public ServiceAnnouncementDetailModel get() {
        return newInstance(preferencesProvider.get(), resourceProvider.get());
    }

    public AnnouncementHelperFactory(Provider<ThemeColors> preferencesProvider,
            Provider<TextFormatter> resourceProvider) {
        this.preferencesProvider = preferencesProvider;
        this.resourceProvider = resourceProvider;
    }
}
