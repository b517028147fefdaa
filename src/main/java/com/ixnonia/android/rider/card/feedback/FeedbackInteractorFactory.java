/*
 * Builds feedback card presenters from a feedback card model and an activity navigator. get draws
 * one value from each provider per call, model first, and passes them to newInstance, so every
 * call returns a new presenter. When the model provider is FeedbackDataFactory, each presenter
 * also receives its own new model.
 */
package com.ixnonia.android.rider.card.feedback;

import com.ixnonia.android.rider.util.ActivityNavigator;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackInteractorFactory implements Factory {
  private final Provider<FeedbackCardModel> dataProvider;

  private final Provider<ActivityNavigator> controllerProvider;

  public static FeedbackInteractorFactory create(Provider<FeedbackCardModel> dataProvider,
      Provider<ActivityNavigator> controllerProvider) {
    return new FeedbackInteractorFactory(dataProvider, controllerProvider);
  }

  public static FeedbackCardPresenter newInstance(FeedbackCardModel data,
      ActivityNavigator controller) {
    return new FeedbackCardPresenter(data, controller);
  }

  @Override
  public FeedbackCardPresenter get() {
    return newInstance(dataProvider.get(), controllerProvider.get());
  }

  public FeedbackInteractorFactory(Provider<FeedbackCardModel> dataProvider,
      Provider<ActivityNavigator> controllerProvider) {
    this.dataProvider = dataProvider;
    this.controllerProvider = controllerProvider;
  }
}
