/*
 * Holds five providers. On each get() call it asks every one of them once and passes the results
 * to newInstance, which calls the presenter constructor with the same argument order. The static
 * create wraps providers and newInstance takes plain values, so both routes end at that one
 * constructor.
 */
package com.ixnonia.android.rider.agencyinfo;

import androidx.lifecycle.Lifecycle;

import com.ixnonia.android.rider.util.ActivityNavigator;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Despite its name, this yields AgencyInfoPresenter. Besides streams, navigator and view, it also
 * takes a Scheduler and a Lifecycle value.
 */
public final class AgencyInfoViewModelFactory implements Factory<AgencyInfoPresenter> {
  private final Provider<AgencyInfoStreams> streamsProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AgencyInfoView> viewProvider;

  /**
   * Supplies the Scheduler the presenter receives; which thread it uses is decided by whatever
   * supplies the provider, not here.
   */
  private final Provider<Scheduler> schedulerProvider;

  /**
   * Read fresh on each get(), so each presenter receives whatever Lifecycle the provider returns
   * at that moment.
   */
  private final Provider<Lifecycle> lifecycleProvider;

  public AgencyInfoViewModelFactory(Provider<AgencyInfoStreams> streamsProvider,
      Provider<ActivityNavigator> navigatorProvider, Provider<AgencyInfoView> viewProvider,
      Provider<Scheduler> schedulerProvider, Provider<Lifecycle> lifecycleProvider) {
    this.streamsProvider = streamsProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewProvider = viewProvider;
    this.schedulerProvider = schedulerProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public AgencyInfoPresenter get() {
    // Left-to-right evaluation means the streams are fetched before the navigator, view, scheduler
    // and lifecycle.
    return newInstance(streamsProvider.get(), navigatorProvider.get(), viewProvider.get(), schedulerProvider.get(), lifecycleProvider.get());
  }

  public static AgencyInfoViewModelFactory create(Provider<AgencyInfoStreams> streamsProvider,
      Provider<ActivityNavigator> navigatorProvider, Provider<AgencyInfoView> viewProvider,
      Provider<Scheduler> schedulerProvider, Provider<Lifecycle> lifecycleProvider) {
    return new AgencyInfoViewModelFactory(streamsProvider, navigatorProvider, viewProvider, schedulerProvider, lifecycleProvider);
  }

  public static AgencyInfoPresenter newInstance(AgencyInfoStreams streams,
      ActivityNavigator navigator, AgencyInfoView view, Scheduler scheduler, Lifecycle lifecycle) {
    return new AgencyInfoPresenter(streams, navigator, view, scheduler, lifecycle);
  }
}
