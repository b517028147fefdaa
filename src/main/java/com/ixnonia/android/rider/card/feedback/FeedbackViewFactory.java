/*
 * Builds feedback card view holders from an Android View and theme colors. get resolves both
 * providers per call, view first, so each holder wraps whatever View the view provider returns at
 * that moment; newInstance takes both values directly.
 */
package com.ixnonia.android.rider.card.feedback;

import android.view.View;

import com.ixnonia.android.rider.util.ThemeColors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewFactory implements Factory {
  private final Provider<View> viewProvider;

  private final Provider<ThemeColors> settingsProvider;

  public static FeedbackViewFactory create(Provider<View> viewProvider,
      Provider<ThemeColors> settingsProvider) {
    return new FeedbackViewFactory(viewProvider, settingsProvider);
  }

  /**
   * Argument order is view, then colors, matching the holder's constructor.
   */
  public static FeedbackCardViewHolder newInstance(View view, ThemeColors settings) {
    return new FeedbackCardViewHolder(view, settings);
  }

  @Override
  public FeedbackCardViewHolder get() {
    return newInstance(viewProvider.get(), settingsProvider.get());
  }

  public FeedbackViewFactory(Provider<View> viewProvider,
      Provider<ThemeColors> settingsProvider) {
    this.viewProvider = viewProvider;
    this.settingsProvider = settingsProvider;
  }
}
