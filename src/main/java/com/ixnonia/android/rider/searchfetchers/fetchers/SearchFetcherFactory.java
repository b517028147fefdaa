/*
 * Builds FetcherFactory objects from fourteen injected dependencies. create() and the constructor
 * only store providers. Each get() resolves every provider in a fixed order and passes the values
 * positionally through newInstance() to the FetcherFactory constructor. The only state kept is the
 * provider references, so every get() yields a new FetcherFactory. Whether two of them share a
 * dependency depends on the bindings behind the providers.
 */
package com.ixnonia.android.rider.searchfetchers.fetchers;

import com.ixnonia.android.rider.room.dao.RecentSearchAgencyAddressesDao;
import com.ixnonia.android.rider.room.dao.RecentSearchPlacesDao;
import com.ixnonia.android.rider.sources.AgencyAddressCache;
import com.ixnonia.android.rider.sources.AgencySource2;
import com.ixnonia.android.rider.sources.CurrentLocationSource;
import com.ixnonia.android.rider.sources.LocationBiasBoundsSource;
import com.ixnonia.android.rider.sources.NearbyStopsSource;
import com.ixnonia.android.rider.sources.OnDemandServiceCache;
import com.ixnonia.android.rider.sources.TransitDataSource;
import com.ixnonia.android.rider.util.PlacesRepository;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;
import api.TranslocApi;

import javax.inject.Provider;

public final class SearchFetcherFactory implements Factory {
    /**
     * Field names do not match their types. searchProvider supplies LocationBiasBoundsSource,
     * sourceProvider supplies TransitDataSource, placesProvider supplies CurrentLocationSource,
     * agencyProvider supplies NearbyStopsSource, clientProvider supplies AgencySource2 and
     * busProvider supplies OnDemandServiceCache.
     */
    private final Provider<LocationBiasBoundsSource> searchProvider;

    private final Provider<TransitDataSource> sourceProvider;

    private final Provider<CurrentLocationSource> placesProvider;

    private final Provider<NearbyStopsSource> agencyProvider;

    private final Provider<AgencySource2> clientProvider;

    private final Provider<OnDemandServiceCache> busProvider;

    private final Provider<AgencyAddressCache> cacheProvider;

    private final Provider<RecentSearchPlacesDao> recentPlacesDaoProvider;

    private final Provider<RecentSearchAgencyAddressesDao> recentAddressesDaoProvider;

    /**
     * settingsProvider supplies PlacesRepository, analyticsProvider supplies the TranslocApi
     * client, schedulerProvider supplies TextFormatter and cacheHelperProvider supplies
     * ThemeColors. Only ioSchedulerProvider actually supplies a Scheduler.
     */
    private final Provider<PlacesRepository> settingsProvider;

    private final Provider<TranslocApi> analyticsProvider;

    private final Provider<TextFormatter> schedulerProvider;

    private final Provider<ThemeColors> cacheHelperProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    /**
     * Resolves none of the providers, so nothing is built until get() is first called.
     */
    public static SearchFetcherFactory create(
            Provider<LocationBiasBoundsSource> searchProvider,
            Provider<TransitDataSource> sourceProvider,
            Provider<CurrentLocationSource> placesProvider,
            Provider<NearbyStopsSource> agencyProvider,
            Provider<AgencySource2> clientProvider,
            Provider<OnDemandServiceCache> busProvider,
            Provider<AgencyAddressCache> cacheProvider,
            Provider<RecentSearchPlacesDao> recentPlacesDaoProvider,
            Provider<RecentSearchAgencyAddressesDao> recentAddressesDaoProvider,
            Provider<PlacesRepository> settingsProvider, Provider<TranslocApi> analyticsProvider,
            Provider<TextFormatter> schedulerProvider, Provider<ThemeColors> cacheHelperProvider,
            Provider<Scheduler> ioSchedulerProvider) {
        return new SearchFetcherFactory(searchProvider, sourceProvider, placesProvider, agencyProvider, clientProvider, busProvider, cacheProvider, recentPlacesDaoProvider, recentAddressesDaoProvider, settingsProvider, analyticsProvider, schedulerProvider, cacheHelperProvider, ioSchedulerProvider);
    }

    /**
     * Parameter names differ again from the field names: the value held by analyticsProvider
     * arrives as adapterProvider, and the value held by schedulerProvider arrives as
     * resourcesProvider. Only position matters. The fourteen values go to the FetcherFactory
     * constructor in exactly this order, so reorder by type, never by name.
     */
    public static FetcherFactory newInstance(LocationBiasBoundsSource searchProvider,
            TransitDataSource sourceProvider, CurrentLocationSource placesProvider,
            NearbyStopsSource agencyProvider, AgencySource2 clientProvider,
            OnDemandServiceCache busProvider, AgencyAddressCache cacheProvider,
            RecentSearchPlacesDao recentPlacesDaoProvider,
            RecentSearchAgencyAddressesDao recentAddressesDaoProvider,
            PlacesRepository settingsProvider, TranslocApi adapterProvider,
            TextFormatter resourcesProvider, ThemeColors cacheHelperProvider,
            Scheduler ioSchedulerProvider) {
        return new FetcherFactory(searchProvider, sourceProvider, placesProvider, agencyProvider, clientProvider, busProvider, cacheProvider, recentPlacesDaoProvider, recentAddressesDaoProvider, settingsProvider, adapterProvider, resourcesProvider, cacheHelperProvider, ioSchedulerProvider);
    }

    /**
     * Calls get() on all fourteen providers on every invocation, left to right in argument order.
     * An unscoped binding therefore gives each new FetcherFactory its own instance of that
     * dependency.
     */
    @Override
    public FetcherFactory get() {
        return newInstance(searchProvider.get(), sourceProvider.get(), placesProvider.get(), agencyProvider.get(), clientProvider.get(), busProvider.get(), cacheProvider.get(), recentPlacesDaoProvider.get(), recentAddressesDaoProvider.get(), settingsProvider.get(), analyticsProvider.get(), schedulerProvider.get(), cacheHelperProvider.get(), ioSchedulerProvider.get());
    }

    /**
     * No null checks are made here. A null provider only surfaces as a NullPointerException when
     * get() later dereferences it.
     */
    public SearchFetcherFactory(Provider<LocationBiasBoundsSource> searchProvider,
            Provider<TransitDataSource> sourceProvider,
            Provider<CurrentLocationSource> placesProvider,
            Provider<NearbyStopsSource> agencyProvider,
            Provider<AgencySource2> clientProvider,
            Provider<OnDemandServiceCache> busProvider,
            Provider<AgencyAddressCache> cacheProvider,
            Provider<RecentSearchPlacesDao> recentPlacesDaoProvider,
            Provider<RecentSearchAgencyAddressesDao> recentAddressesDaoProvider,
            Provider<PlacesRepository> settingsProvider, Provider<TranslocApi> analyticsProvider,
            Provider<TextFormatter> schedulerProvider, Provider<ThemeColors> cacheHelperProvider,
            Provider<Scheduler> ioSchedulerProvider) {
        this.searchProvider = searchProvider;
        this.sourceProvider = sourceProvider;
        this.placesProvider = placesProvider;
        this.agencyProvider = agencyProvider;
        this.clientProvider = clientProvider;
        this.busProvider = busProvider;
        this.cacheProvider = cacheProvider;
        this.recentPlacesDaoProvider = recentPlacesDaoProvider;
        this.recentAddressesDaoProvider = recentAddressesDaoProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheHelperProvider = cacheHelperProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }
}
