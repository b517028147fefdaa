/*
 * Creates feedback card injectors and fills in their presenter. get builds the object with the
 * no-argument constructor and then sets its presenter field through
 * FeedbackPresenterMembersInjector's static setter, so the returned instance is complete.
 * newInstance alone returns it with the presenter still unset.
 */
package com.ixnonia.android.rider.card.feedback;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory {
  private final Provider<FeedbackCardPresenter> presenterProvider;

  public static FeedbackPresenterFactory create(
      Provider<FeedbackCardPresenter> presenterProvider) {
    return new FeedbackPresenterFactory(presenterProvider);
  }

  public static FeedbackCardInjector newInstance() {
    return new FeedbackCardInjector();
  }

  @Override
  public FeedbackCardInjector get() {
    FeedbackCardInjector instance = newInstance();
    FeedbackPresenterMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public FeedbackPresenterFactory(Provider<FeedbackCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
