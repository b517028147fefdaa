/*
 * Builds RideConfigPresenter from seven providers: a RideConfigViewModel2, a RideConfigView, an
 * RxJava Scheduler, an ActivityNavigator, OnDemandDialogs, a DateTimePicker and an
 * AnalyticsLogger. get() resolves each provider once per call, and newInstance passes the values
 * by position to the presenter constructor. RideConfigActivityMembersInjector takes a
 * Provider<RideConfigPresenter>, which this Factory implements.
 */
package com.ixnonia.android.rider.rideconfig;

import app.datetimepicker.DateTimePicker;

import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs;
import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class RideConfigInteractorFactory implements Factory<RideConfigPresenter> {
  /**
   * The names do not follow the types. sourceProvider yields RideConfigViewModel2, stateProvider
   * yields RideConfigView, cardProvider yields OnDemandDialogs, bookingProvider yields
   * DateTimePicker and errorProvider yields AnalyticsLogger.
   */
  private final Provider<RideConfigViewModel2> sourceProvider;

  private final Provider<RideConfigView> stateProvider;

  /**
   * A plain RxJava Scheduler: which scheduler arrives is decided by its binding, not here.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ActivityNavigator> utilProvider;

  private final Provider<OnDemandDialogs> cardProvider;

  private final Provider<DateTimePicker> bookingProvider;

  private final Provider<AnalyticsLogger> errorProvider;

  public RideConfigInteractorFactory(Provider<RideConfigViewModel2> sourceProvider,
      Provider<RideConfigView> stateProvider, Provider<Scheduler> schedulerProvider,
      Provider<ActivityNavigator> utilProvider, Provider<OnDemandDialogs> cardProvider,
      Provider<DateTimePicker> bookingProvider, Provider<AnalyticsLogger> errorProvider) {
    this.sourceProvider = sourceProvider;
    this.stateProvider = stateProvider;
    this.schedulerProvider = schedulerProvider;
    this.utilProvider = utilProvider;
    this.cardProvider = cardProvider;
    this.bookingProvider = bookingProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public RideConfigPresenter get() {
    // The argument order mirrors newInstance and the constructor. Every type is distinct, so a
    // swap fails to compile instead of wiring the wrong value.
    return newInstance(sourceProvider.get(), stateProvider.get(), schedulerProvider.get(), utilProvider.get(), cardProvider.get(), bookingProvider.get(), errorProvider.get());
  }

  public static RideConfigInteractorFactory create(Provider<RideConfigViewModel2> sourceProvider,
      Provider<RideConfigView> stateProvider, Provider<Scheduler> schedulerProvider,
      Provider<ActivityNavigator> utilProvider, Provider<OnDemandDialogs> cardProvider,
      Provider<DateTimePicker> bookingProvider, Provider<AnalyticsLogger> errorProvider) {
    return new RideConfigInteractorFactory(sourceProvider, stateProvider, schedulerProvider, utilProvider, cardProvider, bookingProvider, errorProvider);
  }

  public static RideConfigPresenter newInstance(RideConfigViewModel2 source, RideConfigView state,
      Scheduler scheduler, ActivityNavigator util, OnDemandDialogs card, DateTimePicker booking,
      AnalyticsLogger error) {
    return new RideConfigPresenter(source, state, scheduler, util, card, booking, error);
  }
}
