/*
 * Supplies RideConfigInteractor from twenty-two providers. They cover location sources, caches, a
 * Room DAO, the TranslocApi client, payment and messaging tokens, formatting and map helpers,
 * time, and analytics. Each provider sits in its own final field. get() resolves all twenty-two on
 * every call and forwards the values by position through newInstance to the RideConfigInteractor
 * constructor. The public constructor and create take the same list in the same order.
 * RideConfigLocationSourceFactory needs a Provider<RideConfigInteractor>, which this Factory
 * implements.
 */
package com.ixnonia.android.rider.rideconfig;

import android.content.res.Resources;

import app.onboarding.OnboardingPreferences;

import com.ixnonia.android.rider.api.ixnonia.response.IxnoniaApiError;
import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDao;
import com.ixnonia.android.rider.sources.AgencyAddressCache;
import com.ixnonia.android.rider.sources.CurrentLocationSource;
import com.ixnonia.android.rider.sources.OnDemandServiceCache;
import com.ixnonia.android.rider.sources.RegionsCache;
import com.ixnonia.android.rider.util.AnalyticsLogger;
import com.ixnonia.android.rider.util.BoundsCalculator;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.MapOverlayBuilder;
import com.ixnonia.android.rider.util.MarkerIconCache;
import com.ixnonia.android.rider.util.MessagingTokenProvider;
import com.ixnonia.android.rider.util.PaymentTokenizer;
import com.ixnonia.android.rider.util.PlacesRepository;
import com.ixnonia.android.rider.util.GeocoderSource;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;
import com.ixnonia.android.rider.util.TimeHelper;
import com.ixnonia.android.rider.util.TokenManager;

import dagger.internal.Factory;

import retrofit2.Converter;

import network.TranslocApi;

import okhttp3.ResponseBody;

import javax.inject.Provider;

public final class RideConfigRepositoryFactory implements Factory<RideConfigInteractor> {
  /**
   * Resources is passed through untouched; this class never reads from it.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * Although the name mentions regions, the type is CurrentLocationSource.
   * RideConfigLocationSourceFactory receives the same type through its own regionSourceProvider.
   */
  private final Provider<CurrentLocationSource> regionSourceProvider;

  /**
   * bookingSourceProvider yields OnDemandServiceCache, the third constructor argument.
   */
  private final Provider<OnDemandServiceCache> bookingSourceProvider;

  /**
   * Unlike the other fields, dao has no Provider suffix, but it is still a Provider. Call get() on
   * it to reach the BookedOnDemandRidesDao.
   */
  private final Provider<BookedOnDemandRidesDao> dao;

  /**
   * rootProvider yields OnboardingPreferences, the same naming used in
   * RideConfigLocationSourceFactory.
   */
  private final Provider<OnboardingPreferences> rootProvider;

  /**
   * sessionProvider yields the TranslocApi network client, the sixth constructor argument.
   */
  private final Provider<TranslocApi> sessionProvider;

  /**
   * AgencyAddressCache and RegionsCache, at positions seven and eight, are distinct types, so
   * exchanging them is a compile error.
   */
  private final Provider<AgencyAddressCache> agencyAddressCacheProvider;

  private final Provider<RegionsCache> regionsCacheProvider;

  /**
   * Supplies the PaymentTokenizer forwarded as the ninth constructor argument.
   */
  private final Provider<PaymentTokenizer> paymentTokenizerProvider;

  /**
   * Converter from ResponseBody to IxnoniaApiError. Its type arguments must equal those declared
   * by the RideConfigInteractor constructor, or the call below does not compile.
   */
  private final Provider<Converter<ResponseBody, IxnoniaApiError>> apiErrorConverterProvider;

  /**
   * stringFormatUtilsProvider yields TextFormatter, the eleventh argument.
   */
  private final Provider<TextFormatter> stringFormatUtilsProvider;

  /**
   * ThemeColors and DrawableUtils, at positions twelve and thirteen, are the same two helper types
   * that the view factories in this package take.
   */
  private final Provider<ThemeColors> themeColorsProvider;

  private final Provider<DrawableUtils> drawableUtilsProvider;

  /**
   * BoundsCalculator, MarkerIconCache and MapOverlayBuilder fill positions fourteen to sixteen of
   * the constructor list.
   */
  private final Provider<BoundsCalculator> boundsCalculatorProvider;

  private final Provider<MarkerIconCache> markerIconCacheProvider;

  private final Provider<MapOverlayBuilder> mapOverlayBuilderProvider;

  /**
   * geocoderProvider yields GeocoderSource, a different type from the android.location.Geocoder
   * that RideConfigLocationSourceFactory injects.
   */
  private final Provider<GeocoderSource> geocoderProvider;

  /**
   * PlacesRepository and TokenManager occupy positions eighteen and nineteen.
   */
  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * This field holds a Provider<MessagingTokenProvider>, so messagingTokenProvider.get() returns
   * the MessagingTokenProvider itself. In newInstance, the parameter of the same name is that
   * resolved object, not a Provider.
   */
  private final Provider<MessagingTokenProvider> messagingTokenProvider;

  /**
   * TimeHelper is argument twenty-one, and AnalyticsLogger below is the last, twenty-two.
   */
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public RideConfigRepositoryFactory(Provider<Resources> resourcesProvider,
      Provider<CurrentLocationSource> regionSourceProvider,
      Provider<OnDemandServiceCache> bookingSourceProvider, Provider<BookedOnDemandRidesDao> dao,
      Provider<OnboardingPreferences> rootProvider, Provider<TranslocApi> sessionProvider,
      Provider<AgencyAddressCache> agencyAddressCacheProvider,
      Provider<RegionsCache> regionsCacheProvider,
      Provider<PaymentTokenizer> paymentTokenizerProvider,
      Provider<Converter<ResponseBody, IxnoniaApiError>> apiErrorConverterProvider,
      Provider<TextFormatter> stringFormatUtilsProvider,
      Provider<ThemeColors> themeColorsProvider, Provider<DrawableUtils> drawableUtilsProvider,
      Provider<BoundsCalculator> boundsCalculatorProvider,
      Provider<MarkerIconCache> markerIconCacheProvider,
      Provider<MapOverlayBuilder> mapOverlayBuilderProvider,
      Provider<GeocoderSource> geocoderProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<MessagingTokenProvider> messagingTokenProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    // The providers are stored in parameter order. Nothing is resolved or null-checked here, so a
    // bad binding shows up only when get() runs.
    this.resourcesProvider = resourcesProvider;
    this.regionSourceProvider = regionSourceProvider;
    this.bookingSourceProvider = bookingSourceProvider;
    this.dao = dao;
    this.rootProvider = rootProvider;
    this.sessionProvider = sessionProvider;
    this.agencyAddressCacheProvider = agencyAddressCacheProvider;
    this.regionsCacheProvider = regionsCacheProvider;
    this.paymentTokenizerProvider = paymentTokenizerProvider;
    this.apiErrorConverterProvider = apiErrorConverterProvider;
    this.stringFormatUtilsProvider = stringFormatUtilsProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.drawableUtilsProvider = drawableUtilsProvider;
    this.boundsCalculatorProvider = boundsCalculatorProvider;
    this.markerIconCacheProvider = markerIconCacheProvider;
    this.mapOverlayBuilderProvider = mapOverlayBuilderProvider;
    this.geocoderProvider = geocoderProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.messagingTokenProvider = messagingTokenProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public RideConfigInteractor get() {
    // Resolves all twenty-two providers left to right on every call. No value is cached, so each
    // get() builds a new RideConfigInteractor from whatever the providers return at that moment.
    // All the types differ, so a misplaced argument fails to compile.
    return newInstance(resourcesProvider.get(), regionSourceProvider.get(), bookingSourceProvider.get(), dao.get(), rootProvider.get(), sessionProvider.get(), agencyAddressCacheProvider.get(), regionsCacheProvider.get(), paymentTokenizerProvider.get(), apiErrorConverterProvider.get(), stringFormatUtilsProvider.get(), themeColorsProvider.get(), drawableUtilsProvider.get(), boundsCalculatorProvider.get(), markerIconCacheProvider.get(), mapOverlayBuilderProvider.get(), geocoderProvider.get(), placesRepositoryProvider.get(), tokenManagerProvider.get(), messagingTokenProvider.get(), timeHelperProvider.get(), analyticsLoggerProvider.get());
  }

  public static RideConfigRepositoryFactory create(Provider<Resources> resourcesProvider,
      Provider<CurrentLocationSource> regionSourceProvider,
      Provider<OnDemandServiceCache> bookingSourceProvider, Provider<BookedOnDemandRidesDao> dao,
      Provider<OnboardingPreferences> rootProvider, Provider<TranslocApi> sessionProvider,
      Provider<AgencyAddressCache> agencyAddressCacheProvider,
      Provider<RegionsCache> regionsCacheProvider,
      Provider<PaymentTokenizer> paymentTokenizerProvider,
      Provider<Converter<ResponseBody, IxnoniaApiError>> apiErrorConverterProvider,
      Provider<TextFormatter> stringFormatUtilsProvider,
      Provider<ThemeColors> themeColorsProvider, Provider<DrawableUtils> drawableUtilsProvider,
      Provider<BoundsCalculator> boundsCalculatorProvider,
      Provider<MarkerIconCache> markerIconCacheProvider,
      Provider<MapOverlayBuilder> mapOverlayBuilderProvider,
      Provider<GeocoderSource> geocoderProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<MessagingTokenProvider> messagingTokenProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    // To add or remove a dependency, change the fields, the constructor, create, get() and
    // newInstance together, keeping one order across all five.
    return new RideConfigRepositoryFactory(resourcesProvider, regionSourceProvider, bookingSourceProvider, dao, rootProvider, sessionProvider, agencyAddressCacheProvider, regionsCacheProvider, paymentTokenizerProvider, apiErrorConverterProvider, stringFormatUtilsProvider, themeColorsProvider, drawableUtilsProvider, boundsCalculatorProvider, markerIconCacheProvider, mapOverlayBuilderProvider, geocoderProvider, placesRepositoryProvider, tokenManagerProvider, messagingTokenProvider, timeHelperProvider, analyticsLoggerProvider);
  }

  public static RideConfigInteractor newInstance(Resources resources,
      CurrentLocationSource regionSource, OnDemandServiceCache bookingSource,
      BookedOnDemandRidesDao dao, OnboardingPreferences root, TranslocApi session,
      AgencyAddressCache agencyAddressCache, RegionsCache regionsCache,
      PaymentTokenizer paymentTokenizer,
      Converter<ResponseBody, IxnoniaApiError> apiErrorConverter,
      TextFormatter stringFormatUtils, ThemeColors themeColors, DrawableUtils drawableUtils,
      BoundsCalculator boundsCalculator, MarkerIconCache markerIconCache,
      MapOverlayBuilder mapOverlayBuilder, GeocoderSource geocoder,
      PlacesRepository placesRepository, TokenManager tokenManager,
      MessagingTokenProvider messagingTokenProvider, TimeHelper timeHelper,
      AnalyticsLogger analyticsLogger) {
    // The hand-off is positional, so the order here must track the RideConfigInteractor
    // constructor's parameter order exactly.
    return new RideConfigInteractor(resources, regionSource, bookingSource, dao, root, session, agencyAddressCache, regionsCache, paymentTokenizer, apiErrorConverter, stringFormatUtils, themeColors, drawableUtils, boundsCalculator, markerIconCache, mapOverlayBuilder, geocoder, placesRepository, tokenManager, messagingTokenProvider, timeHelper, analyticsLogger);
  }
}
