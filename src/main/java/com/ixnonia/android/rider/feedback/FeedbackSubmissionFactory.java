/*
 * Supplies FeedbackFormView instances built from an Android Activity, ThemeColors and
 * DrawableUtils. The resulting view is the type that FeedbackViewModelFactory passes to each
 * FeedbackPresenter.
 */
package com.ixnonia.android.rider.feedback;

import android.app.Activity;

import dagger.internal.Factory;

import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.ThemeColors;

import javax.inject.Provider;

public final class FeedbackSubmissionFactory implements Factory<FeedbackFormView> {
  /**
   * The Activity comes from a provider, so the view is tied to whichever Activity the graph yields
   * when get() runs.
   */
  private final Provider<Activity> activity;

  private final Provider<ThemeColors> themeColors;

  private final Provider<DrawableUtils> drawableUtils;

  public FeedbackSubmissionFactory(Provider<Activity> activity, Provider<ThemeColors> themeColors,
      Provider<DrawableUtils> drawableUtils) {
    this.activity = activity;
    this.themeColors = themeColors;
    this.drawableUtils = drawableUtils;
  }

  @Override
  public FeedbackFormView get() {
    // Returns a new form view on every call; nothing here reuses an earlier one.
    return new FeedbackFormView(activity.get(), themeColors.get(), drawableUtils.get());
  }

  public static FeedbackSubmissionFactory create(Provider<Activity> activity,
      Provider<ThemeColors> themeColors, Provider<DrawableUtils> drawableUtils) {
    return new FeedbackSubmissionFactory(activity, themeColors, drawableUtils);
  }

  public static FeedbackFormView newInstance(Activity activity, ThemeColors themeColors,
      DrawableUtils drawableUtils) {
    return new FeedbackFormView(activity, themeColors, drawableUtils);
  }
}
