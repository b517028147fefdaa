/*
 * Assembles PudoSearchPresenter from a FetcherFactory, a RecentSearchAgencyAddressesDao,
 * ThemeColors, TextFormatter, DrawableUtils and Android Resources. get() reads each of the six
 * providers once per call, and newInstance passes the values straight to the constructor, so every
 * get() returns a new presenter. Its Factory type matches the first provider that
 * PudoSearchInteractorFactory takes.
 */
package com.ixnonia.android.rider.pudosearch;

import android.content.res.Resources;

import com.ixnonia.android.rider.room.dao.RecentSearchAgencyAddressesDao;
import com.ixnonia.android.rider.searchfetchers.fetchers.FetcherFactory;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PudoSearchPresenterFactory implements Factory<PudoSearchPresenter> {
  /**
   * The provider is stored without being called. The fetcher and the DAO are requested only when
   * get() runs, so creating this factory does no lookup.
   */
  private final Provider<FetcherFactory> fetcherProvider;

  private final Provider<RecentSearchAgencyAddressesDao> addressDaoProvider;

  /**
   * Field names do not match their types here. prefsProvider yields ThemeColors, settingsProvider
   * yields TextFormatter and locationProvider yields DrawableUtils, so wire by type.
   */
  private final Provider<ThemeColors> prefsProvider;

  private final Provider<TextFormatter> settingsProvider;

  private final Provider<DrawableUtils> locationProvider;

  /**
   * Resources is the only Android framework type among the six. This class passes it through and
   * never reads from it.
   */
  private final Provider<Resources> resourcesProvider;

  public PudoSearchPresenterFactory(Provider<FetcherFactory> fetcherProvider,
      Provider<RecentSearchAgencyAddressesDao> addressDaoProvider,
      Provider<ThemeColors> prefsProvider, Provider<TextFormatter> settingsProvider,
      Provider<DrawableUtils> locationProvider, Provider<Resources> resourcesProvider) {
    // There are no null checks here, so a null provider is stored and fails only later, when get()
    // dereferences it.
    this.fetcherProvider = fetcherProvider;
    this.addressDaoProvider = addressDaoProvider;
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
    this.locationProvider = locationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PudoSearchPresenter get() {
    // The order of the get() calls matches newInstance's parameter list. All six types differ, so
    // swapping two arguments fails to compile.
    return newInstance(fetcherProvider.get(), addressDaoProvider.get(), prefsProvider.get(), settingsProvider.get(), locationProvider.get(), resourcesProvider.get());
  }

  public static PudoSearchPresenterFactory create(Provider<FetcherFactory> fetcherProvider,
      Provider<RecentSearchAgencyAddressesDao> addressDaoProvider,
      Provider<ThemeColors> prefsProvider, Provider<TextFormatter> settingsProvider,
      Provider<DrawableUtils> locationProvider, Provider<Resources> resourcesProvider) {
    return new PudoSearchPresenterFactory(fetcherProvider, addressDaoProvider, prefsProvider, settingsProvider, locationProvider, resourcesProvider);
  }

  /**
   * Arguments reach the PudoSearchPresenter constructor purely by position: FetcherFactory, DAO,
   * ThemeColors, TextFormatter, DrawableUtils, Resources.
   */
  public static PudoSearchPresenter newInstance(FetcherFactory fetcher,
      RecentSearchAgencyAddressesDao addressDao, ThemeColors prefs, TextFormatter settings,
      DrawableUtils location, Resources resources) {
    return new PudoSearchPresenter(fetcher, addressDao, prefs, settings, location, resources);
  }
}
