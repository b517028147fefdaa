/*
 * Builds MeModel from the cards reducer, the announcement and booked-ride repositories, the
 * favorited-stops DAO and the onboarding preferences. get() resolves all five providers and
 * forwards them positionally to the static newInstance, which passes them in the same order to the
 * MeModel constructor. create() wraps the providers into a factory.
 */
package com.ixnonia.android.rider.dashboard.me;

import com.ixnonia.android.rider.room.dao.FavoritedStopsDao;
import com.ixnonia.android.rider.sources.AnnouncementRepository;
import com.ixnonia.android.rider.sources.BookedOnDemandRidesRepository;

import di.DaggerFactory;
import app.onboarding.OnboardingPreferences;

import javax.inject.Provider;

public final class MeInteractorFactory implements DaggerFactory {
  /**
   * MeCardsFactory.get() returns this same MeCardsReducer type; any provider of that type fits
   * here.
   */
  private final Provider<MeCardsReducer> cardsProvider;

  private final Provider<AnnouncementRepository> sourceProvider;

  private final Provider<BookedOnDemandRidesRepository> dataSourceProvider;

  private final Provider<FavoritedStopsDao> favoritesDaoProvider;

  private final Provider<OnboardingPreferences> coordinatorProvider;

  public MeInteractorFactory(Provider<MeCardsReducer> cardsProvider,
      Provider<AnnouncementRepository> sourceProvider,
      Provider<BookedOnDemandRidesRepository> dataSourceProvider,
      Provider<FavoritedStopsDao> favoritesDaoProvider,
      Provider<OnboardingPreferences> coordinatorProvider) {
    this.cardsProvider = cardsProvider;
    this.sourceProvider = sourceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override public MeModel get() {
    // Every provider is resolved on each call, so each new MeModel receives whatever instance each
    // provider returns at that moment. Adding a dependency means changing the field, the
    // constructor, create, this call and newInstance together, keeping one order throughout.
    return newInstance(cardsProvider.get(), sourceProvider.get(), dataSourceProvider.get(), favoritesDaoProvider.get(), coordinatorProvider.get());
  }

  public static MeInteractorFactory create(Provider<MeCardsReducer> cardsProvider,
      Provider<AnnouncementRepository> sourceProvider,
      Provider<BookedOnDemandRidesRepository> dataSourceProvider,
      Provider<FavoritedStopsDao> favoritesDaoProvider,
      Provider<OnboardingPreferences> coordinatorProvider) {
    return new MeInteractorFactory(cardsProvider, sourceProvider, dataSourceProvider, favoritesDaoProvider, coordinatorProvider);
  }

  public static MeModel newInstance(MeCardsReducer cards, AnnouncementRepository source,
      BookedOnDemandRidesRepository dataSource, FavoritedStopsDao favoritesDao,
      OnboardingPreferences coordinator) {
    return new MeModel(cards, source, dataSource, favoritesDao, coordinator);
  }
}
