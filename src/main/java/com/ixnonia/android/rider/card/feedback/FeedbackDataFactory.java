/*
 * Hands out new feedback card models through one shared factory: get and newInstance build a fresh
 * model with no arguments, and getInstance returns the single factory kept in the nested holder
 * class.
 */
package com.ixnonia.android.rider.card.feedback;

import dagger.internal.Factory;

public final class FeedbackDataFactory implements Factory {
  @Override
  public FeedbackCardModel get() {
    return newInstance();
  }

  public static FeedbackDataFactory getInstance() {
    return FeedbackDataHolder.getInstance();
  }

  public static FeedbackCardModel newInstance() {
    return new FeedbackCardModel();
  }

  public static final class FeedbackDataHolder {
    private static final FeedbackDataFactory instance = new FeedbackDataFactory();

    public static FeedbackDataFactory getInstance() {
      return instance;
    }

    private FeedbackDataHolder() { }
  }
}
