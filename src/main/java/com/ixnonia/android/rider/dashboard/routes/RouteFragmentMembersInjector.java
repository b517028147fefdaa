/*
 * Dagger members injector that fills the presenter field of a RoutesFragment from a
 * RoutesPresenter provider. injectMembers fetches one presenter per call and delegates to the
 * static injectViewModel, which can also be called directly with a presenter already in hand.
 */
package com.ixnonia.android.rider.dashboard.routes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteFragmentMembersInjector implements MembersInjector<RoutesFragment>  {
    private final Provider<RoutesPresenter> presenterProvider;

    public static MembersInjector<RoutesFragment> create(Provider<RoutesPresenter> presenterProvider) {
        return new RouteFragmentMembersInjector(presenterProvider);
    }

    public static void injectViewModel(RoutesFragment fragment, RoutesPresenter presenter) {
        fragment.presenter = presenter;
    }

    @Override
    public void injectMembers(RoutesFragment fragment) {
        injectViewModel(fragment, presenterProvider.get());
    }

    public RouteFragmentMembersInjector(Provider<RoutesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }
}
