/*
 * Builds an AnnouncementDetailView from the hosting PresenterActivity, ThemeColors and
 * DrawableUtils. get() requests each value from its provider once per call and passes them through
 * newInstance to the view's constructor. Because newInstance is public and static, code that
 * already holds the three values can build the view without providers.
 */
package com.ixnonia.android.rider.announcementdetail;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import javax.inject.Provider;

public final class AnnouncementDetailViewModelFactory implements DaggerFactory {
  private final Provider<PresenterActivity> contextProvider;

  private final Provider<ThemeColors> resourceProvider;

  private final Provider<DrawableUtils> clockProvider;

  public AnnouncementDetailViewModelFactory(
      Provider<PresenterActivity> contextProvider,
      Provider<ThemeColors> resourceProvider,
      Provider<DrawableUtils> clockProvider) {
    this.contextProvider = contextProvider;
    this.resourceProvider = resourceProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AnnouncementDetailView get() {
    return newInstance(contextProvider.get(), resourceProvider.get(), clockProvider.get());
  }

  public static AnnouncementDetailViewModelFactory create(
      Provider<PresenterActivity> contextProvider,
      Provider<ThemeColors> resourceProvider,
      Provider<DrawableUtils> clockProvider) {
    return new AnnouncementDetailViewModelFactory(contextProvider, resourceProvider, clockProvider);
  }

  public static AnnouncementDetailView newInstance(
      PresenterActivity context, ThemeColors colorUtils, DrawableUtils drawable) {
    // ThemeColors comes before DrawableUtils here, the opposite of the AgencyPreferencesView
    // constructor. Because the two types differ, passing them in the wrong order is a compile
    // error.
    return new AnnouncementDetailView(context, colorUtils, drawable);
  }
}
