/*
 * Dagger factory that builds an OnDemandTripOptionCardPresenterFactory from an
 * OnDemandTripOptionCardTransformer and an ActivityNavigator. Each get call reads both providers
 * and constructs a new presenter factory; the transformer is the type
 * OnDemandTripOptionPresenterFactory produces.
 */
package com.ixnonia.android.rider.card.ondemandtripoption;

import dagger.internal.Factory;

import com.ixnonia.android.rider.util.ActivityNavigator;

import javax.inject.Provider;

public final class OnDemandTripOptionFactory implements Factory {
    private final Provider<OnDemandTripOptionCardTransformer> optionsProvider;
    private final Provider<ActivityNavigator> dataSourceProvider;

    public OnDemandTripOptionFactory(Provider<OnDemandTripOptionCardTransformer> optionsProvider, Provider<ActivityNavigator> dataSourceProvider) {
        this.optionsProvider = optionsProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    /**
     * No caching: every call yields a separate OnDemandTripOptionCardPresenterFactory.
     */
    @Override
    public OnDemandTripOptionCardPresenterFactory get() {
        return newInstance(this.optionsProvider.get(), this.dataSourceProvider.get());
    }

    public static OnDemandTripOptionFactory create(Provider<OnDemandTripOptionCardTransformer> optionsProvider, Provider<ActivityNavigator> dataSourceProvider) {
        return new OnDemandTripOptionFactory(optionsProvider, dataSourceProvider);
    }

    /**
     * Transformer comes first, then navigator, matching the constructor it calls.
     */
    public static OnDemandTripOptionCardPresenterFactory newInstance(OnDemandTripOptionCardTransformer options, ActivityNavigator dataSource) {
        return new OnDemandTripOptionCardPresenterFactory(options, dataSource);
    }
}
