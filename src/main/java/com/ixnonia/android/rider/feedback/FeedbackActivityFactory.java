/*
 * Creates a FeedbackActivity and fills its presenter field, so the returned activity is ready to
 * use without a separate members-injection step.
 */
package com.ixnonia.android.rider.feedback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackActivityFactory implements Factory<FeedbackActivity> {
  private final Provider<FeedbackPresenter> presenter;

  public FeedbackActivityFactory(Provider<FeedbackPresenter> presenter) {
    this.presenter = presenter;
  }

  @Override
  public FeedbackActivity get() {
    // Construction comes first and injection second, because the presenter is set on a field of
    // the built instance rather than passed to the constructor.
    FeedbackActivity instance = newInstance();
    FeedbackActivityMembersInjector.injectActivity(instance, presenter.get());
    return instance;
  }

  public static FeedbackActivityFactory create(Provider<FeedbackPresenter> presenter) {
    return new FeedbackActivityFactory(presenter);
  }

  public static FeedbackActivity newInstance() {
    return new FeedbackActivity();
  }
}
