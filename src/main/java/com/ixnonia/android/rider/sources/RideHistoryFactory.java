/*
 * Builds an ArrivalNotificationRepository from OnDemandApi, AnalyticsLogger and
 * MessagingTokenProvider. The constructor or create() stores the three providers, and every get()
 * resolves them together before delegating to newInstance(). No instance is cached here, so each
 * get() constructs a new repository.
 */
package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.util.AnalyticsLogger;
import com.ixnonia.android.rider.util.MessagingTokenProvider;

import di.DaggerFactory;

import javax.inject.Provider;

import ondemand.OnDemandApi;

public final class RideHistoryFactory implements DaggerFactory<ArrivalNotificationRepository> {
  
  private final Provider<OnDemandApi> onDemandApiProvider;
  
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;
  
  /**
   * This field holds a Provider of MessagingTokenProvider, not a MessagingTokenProvider itself,
   * even though its name lacks the Provider suffix the other fields use.
   */
  private final Provider<MessagingTokenProvider> messagingTokenProvider;
  
  public RideHistoryFactory(Provider<OnDemandApi> onDemandApiProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<MessagingTokenProvider> messagingTokenProvider) {
    this.onDemandApiProvider=onDemandApiProvider;
    this.analyticsLoggerProvider=analyticsLoggerProvider;
    this.messagingTokenProvider=messagingTokenProvider;
  }
  
  @Override
  public ArrivalNotificationRepository get() {
    return newInstance(onDemandApiProvider.get(), analyticsLoggerProvider.get(), messagingTokenProvider.get());
  }

  public static RideHistoryFactory create(Provider<OnDemandApi> onDemandApiProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<MessagingTokenProvider> messagingTokenProvider) {
    return new RideHistoryFactory(onDemandApiProvider, analyticsLoggerProvider, messagingTokenProvider);
  }

  /**
   * Order is api, logger, token provider, the same as the constructor.
   */
  public static ArrivalNotificationRepository newInstance(OnDemandApi onDemandApi,
      AnalyticsLogger analyticsLogger, MessagingTokenProvider messagingTokenProvider) {
    return new ArrivalNotificationRepository(onDemandApi, analyticsLogger, messagingTokenProvider);
  }
}
