/*
 * Sets the presenter field on a feedback card injector. injectMembers takes a presenter from its
 * provider on each call, and the static injectPresenter lets FeedbackPresenterFactory set the same
 * field on objects it has just built.
 */
package com.ixnonia.android.rider.card.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackPresenterMembersInjector implements MembersInjector<FeedbackCardInjector> {
  private final Provider<FeedbackCardPresenter> presenter;

  public static MembersInjector<FeedbackCardInjector> create(
      Provider<FeedbackCardPresenter> presenter) {
    return new FeedbackPresenterMembersInjector(presenter);
  }

  public static void injectPresenter(FeedbackCardInjector instance,
      FeedbackCardPresenter presenter) {
    // Plain assignment, so a second call replaces the earlier presenter.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(FeedbackCardInjector instance) {
    injectPresenter(instance, presenter.get());
  }

  public FeedbackPresenterMembersInjector(Provider<FeedbackCardPresenter> presenter) {
    this.presenter = presenter;
  }
}
