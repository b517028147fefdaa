/*
 * Sets the presenter field on an existing FeedbackActivity, resolving the presenter provider once
 * per injectMembers call.
 */
package com.ixnonia.android.rider.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivityMembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> presenter;

  public FeedbackActivityMembersInjector(Provider<FeedbackPresenter> presenter) {
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    injectActivity(instance, presenter.get());
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> presenter) {
    return new FeedbackActivityMembersInjector(presenter);
  }

  /**
   * Static so FeedbackActivityFactory can reuse it without an injector; it assigns the field
   * directly, so that field must be visible within this package.
   */
  public static void injectActivity(FeedbackActivity instance, FeedbackPresenter activity) {
    instance.presenter = activity;
  }
}
