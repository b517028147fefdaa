/*
 * Fills the searchPresenter field of a SearchFragment with a SearchPresenter2. injectMembers first
 * resolves the held provider. The static injectViewModel sets the field directly from an instance
 * that is already built.
 */
package com.ixnonia.android.rider.dashboard.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<SearchPresenter2> viewModelProvider;

    public SearchFragmentMembersInjector(Provider<SearchPresenter2> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<SearchFragment> create(Provider<SearchPresenter2> viewModelProvider) {
        return new SearchFragmentMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(SearchFragment instance, SearchPresenter2 viewModel) {
        // This is a plain field write, so injecting twice replaces the earlier instance.
        instance.searchPresenter = viewModel;
    }
}
