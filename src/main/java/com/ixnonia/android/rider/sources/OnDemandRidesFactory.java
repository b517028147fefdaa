/*
 * Builds a BookedOnDemandRidesRepository from OnDemandApi, TokenManager, BookedOnDemandRidesDao
 * and an RxJava Scheduler. The four providers are held until get(), which resolves each once and
 * passes them to newInstance(), so every call constructs a new repository. create() and the
 * constructor are equivalent. newInstance() lets callers supply ready objects without providers.
 */
package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDao;
import com.ixnonia.android.rider.util.TokenManager;

import di.DaggerFactory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

import ondemand.OnDemandApi;

public final class OnDemandRidesFactory implements DaggerFactory<BookedOnDemandRidesRepository> {
  
  private final Provider<OnDemandApi> onDemandApiProvider;
  
  private final Provider<TokenManager> tokenManagerProvider;
  
  private final Provider<BookedOnDemandRidesDao> bookedOnDemandRidesDaoProvider;
  
  /**
   * The binding decides which Scheduler is supplied; the factory does not choose one.
   */
  private final Provider<Scheduler> schedulerProvider;
  
  public OnDemandRidesFactory(Provider<OnDemandApi> onDemandApiProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<BookedOnDemandRidesDao> bookedOnDemandRidesDaoProvider,
      Provider<Scheduler> schedulerProvider) {
    this.onDemandApiProvider=onDemandApiProvider;
    this.tokenManagerProvider=tokenManagerProvider;
    this.bookedOnDemandRidesDaoProvider=bookedOnDemandRidesDaoProvider;
    this.schedulerProvider=schedulerProvider;
  }
  
  @Override
  public BookedOnDemandRidesRepository get() {
    // Resolution order is api, token manager, dao, scheduler, matching the newInstance()
    // parameters one to one.
    return newInstance(onDemandApiProvider.get(), tokenManagerProvider.get(), bookedOnDemandRidesDaoProvider.get(), schedulerProvider.get());
  }

  public static OnDemandRidesFactory create(Provider<OnDemandApi> onDemandApiProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<BookedOnDemandRidesDao> bookedOnDemandRidesDaoProvider,
      Provider<Scheduler> schedulerProvider) {
    return new OnDemandRidesFactory(onDemandApiProvider, tokenManagerProvider, bookedOnDemandRidesDaoProvider, schedulerProvider);
  }

  /**
   * All four parameter types differ, so a mismatch with the constructor's order fails to compile
   * rather than wiring the wrong objects.
   */
  public static BookedOnDemandRidesRepository newInstance(OnDemandApi onDemandApi,
      TokenManager tokenManager, BookedOnDemandRidesDao bookedOnDemandRidesDao,
      Scheduler scheduler) {
    return new BookedOnDemandRidesRepository(onDemandApi, tokenManager, bookedOnDemandRidesDao, scheduler);
  }
}
