/*
 * Builds MeCardsReducer instances for the injection graph. The factory holds five providers: get()
 * resolves four of them and passes the ride-history one through unresolved. It then delegates to
 * the static newInstance, so one constructor call serves both the provider path and direct
 * construction from ready instances. create() is the static entry point that wraps the providers
 * into a factory.
 */
package com.ixnonia.android.rider.dashboard.me;

import com.ixnonia.android.rider.card.alerts.AlertsPresenterFactory;
import com.ixnonia.android.rider.card.feedback.FeedbackCardInjector;
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideCardFactory;
import com.ixnonia.android.rider.card.ridehistory.RideHistoryCardPresenter;

import app.favoritecard.StopInfoCardFactory;
import di.DaggerFactory;

import javax.inject.Provider;

public final class MeCardsFactory implements DaggerFactory {
  private final Provider<FeedbackCardInjector> feedbackCardProvider;

  private final Provider<StopInfoCardFactory> cardProvider;

  private final Provider<OnDemandRideCardFactory> rideCardProvider;

  private final Provider<AlertsPresenterFactory> alertsCardProvider;

  /**
   * Kept as a Provider rather than resolved, because get() forwards it to MeCardsReducer
   * unchanged.
   */
  private final Provider<RideHistoryCardPresenter> historyCardProvider;

  public MeCardsFactory(Provider<FeedbackCardInjector> feedbackCardProvider,
      Provider<StopInfoCardFactory> cardProvider, Provider<OnDemandRideCardFactory> rideCardProvider,
      Provider<AlertsPresenterFactory> alertsCardProvider,
      Provider<RideHistoryCardPresenter> historyCardProvider) {
    this.feedbackCardProvider = feedbackCardProvider;
    this.cardProvider = cardProvider;
    this.rideCardProvider = rideCardProvider;
    this.alertsCardProvider = alertsCardProvider;
    this.historyCardProvider = historyCardProvider;
  }

  @Override public MeCardsReducer get() {
    // Each call resolves four providers in constructor order and builds a new reducer. The history
    // provider goes through untouched, so MeCardsReducer decides when, and how often, to call its
    // get().
    return newInstance(feedbackCardProvider.get(), cardProvider.get(), rideCardProvider.get(), alertsCardProvider.get(), historyCardProvider);
  }

  public static MeCardsFactory create(
      Provider<FeedbackCardInjector> feedbackCardProvider,
      Provider<StopInfoCardFactory> cardProvider,
      Provider<OnDemandRideCardFactory> rideCardProvider,
      Provider<AlertsPresenterFactory> alertsCardProvider,
      Provider<RideHistoryCardPresenter> historyCardProvider) {
    return new MeCardsFactory(feedbackCardProvider, cardProvider, rideCardProvider, alertsCardProvider, historyCardProvider);
  }

  public static MeCardsReducer newInstance(FeedbackCardInjector feedbackCard,
      StopInfoCardFactory card, OnDemandRideCardFactory rideCard,
      AlertsPresenterFactory alertsCard,
      Provider<RideHistoryCardPresenter> historyCardProvider) {
    return new MeCardsReducer(feedbackCard, card, rideCard, alertsCard, historyCardProvider);
  }
}
