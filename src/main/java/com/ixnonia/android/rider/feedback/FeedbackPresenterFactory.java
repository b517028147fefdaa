/*
 * Supplies FeedbackModel objects to Dagger from four providers and resolves all of them on each
 * get() call. The static create() stores providers for later, and newInstance() builds straight
 * from resolved values.
 */
package com.ixnonia.android.rider.feedback;

import dagger.internal.Factory;

import com.ixnonia.android.rider.util.TokenManager;

import javax.inject.Provider;

/**
 * Builds a FeedbackModel, not a presenter, from the state mapper, the api value, the TokenManager
 * and the FeedbackStateSource.
 */
public final class FeedbackPresenterFactory implements Factory<FeedbackModel> {
  /**
   * Provider of the mapper that the model receives first; it is not called until get().
   */
  private final Provider<FeedbackViewStateMapper> transformer;

  /**
   * Referenced by the qualified name network.TranslocApi, since that type is not imported.
   */
  private final Provider<network.TranslocApi> api;

  private final Provider<TokenManager> authUtil;

  private final Provider<FeedbackStateSource> feedbackStateSource;

  public FeedbackPresenterFactory(Provider<FeedbackViewStateMapper> transformer,
      Provider<network.TranslocApi> api, Provider<TokenManager> authUtil,
      Provider<FeedbackStateSource> feedbackStateSource) {
    this.transformer = transformer;
    this.api = api;
    this.authUtil = authUtil;
    this.feedbackStateSource = feedbackStateSource;
  }

  @Override
  public FeedbackModel get() {
    // Each provider is resolved exactly once per call, in constructor order: mapper, api,
    // TokenManager, state source.
    return new FeedbackModel(transformer.get(), api.get(), authUtil.get(), feedbackStateSource.get());
  }

  public static FeedbackPresenterFactory create(Provider<FeedbackViewStateMapper> transformer,
      Provider<network.TranslocApi> api, Provider<TokenManager> authUtil,
      Provider<FeedbackStateSource> feedbackStateSource) {
    return new FeedbackPresenterFactory(transformer, api, authUtil, feedbackStateSource);
  }

  public static FeedbackModel newInstance(FeedbackViewStateMapper transformer, network.TranslocApi api,
      TokenManager authUtil, FeedbackStateSource feedbackStateSource) {
    return new FeedbackModel(transformer, api, authUtil, feedbackStateSource);
  }
}
