/*
 * Supplies FeedbackPresenter instances by combining a FeedbackModel, a FeedbackFormView, an
 * ActivityNavigator and an AndroidX Lifecycle. Together with FeedbackPresenterFactory and
 * FeedbackSubmissionFactory it builds the presenter type that FeedbackActivityFactory injects into
 * the activity.
 */
package com.ixnonia.android.rider.feedback;

import dagger.internal.Factory;

import com.ixnonia.android.rider.util.ActivityNavigator;

import javax.inject.Provider;

public final class FeedbackViewModelFactory implements Factory<FeedbackPresenter> {
  private final Provider<FeedbackModel> model;

  private final Provider<FeedbackFormView> view;

  private final Provider<ActivityNavigator> activityNavigator;

  /**
   * Provides the AndroidX Lifecycle handed to the presenter; which lifecycle that is depends on
   * the binding.
   */
  private final Provider<androidx.lifecycle.Lifecycle> lifecycle;

  public FeedbackViewModelFactory(Provider<FeedbackModel> model, Provider<FeedbackFormView> view,
      Provider<ActivityNavigator> activityNavigator, Provider<androidx.lifecycle.Lifecycle> lifecycle) {
    this.model = model;
    this.view = view;
    this.activityNavigator = activityNavigator;
    this.lifecycle = lifecycle;
  }

  @Override
  public FeedbackPresenter get() {
    // All four providers are resolved on every call, so each presenter gets whatever instances
    // their scopes yield.
    return new FeedbackPresenter(model.get(), view.get(), activityNavigator.get(), lifecycle.get());
  }

  public static FeedbackViewModelFactory create(Provider<FeedbackModel> model,
      Provider<FeedbackFormView> view, Provider<ActivityNavigator> activityNavigator,
      Provider<androidx.lifecycle.Lifecycle> lifecycle) {
    return new FeedbackViewModelFactory(model, view, activityNavigator, lifecycle);
  }

  public static FeedbackPresenter newInstance(FeedbackModel model, FeedbackFormView view,
      ActivityNavigator activityNavigator, androidx.lifecycle.Lifecycle lifecycle) {
    return new FeedbackPresenter(model, view, activityNavigator, lifecycle);
  }
}
