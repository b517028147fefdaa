/*
 * Fills the injected fields of a ServiceAnnouncementDetailActivity. injectMembers() first sets the
 * base-activity field through BaseActivityMembersInjector.injectRepository with a
 * NotificationPermissionSource, then stores a presenter in detailPresenter. Both providers are
 * resolved on every call, so injecting the same activity twice replaces its presenter with
 * whatever the binding returns next.
 */
package com.ixnonia.android.rider.serviceannouncementdetail;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceAnnouncementDetailInjector implements MembersInjector<ServiceAnnouncementDetailActivity> {
    private final Provider<NotificationPermissionSource> baseProvider;

    private final Provider<ServiceAnnouncementDetailPresenter> viewModelProvider;

    public static MembersInjector<ServiceAnnouncementDetailActivity> create(
            Provider<NotificationPermissionSource> baseProvider,
            Provider<ServiceAnnouncementDetailPresenter> viewModelProvider) {
        return new ServiceAnnouncementDetailInjector(baseProvider, viewModelProvider);
    }

    public static void injectViewModel(ServiceAnnouncementDetailActivity instance,
            ServiceAnnouncementDetailPresenter viewModel) {
        // Writes the field directly, so detailPresenter must stay visible to this package for this
        // to compile. No null check is made on viewModel.
        instance.detailPresenter = viewModel;
    }

    @Override
    public void injectMembers(ServiceAnnouncementDetailActivity instance) {
        // Base-class members are set before the subclass's presenter field.
        BaseActivityMembersInjector.injectRepository(instance, baseProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    public ServiceAnnouncementDetailInjector(
            Provider<NotificationPermissionSource> baseProvider,
            Provider<ServiceAnnouncementDetailPresenter> viewModelProvider) {
        this.baseProvider = baseProvider;
        this.viewModelProvider = viewModelProvider;
    }
}
