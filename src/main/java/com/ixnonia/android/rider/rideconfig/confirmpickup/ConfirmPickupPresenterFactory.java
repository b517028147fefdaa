package com.ixnonia.android.rider.rideconfig.confirmpickup;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.TextFormatter;
import com.ixnonia.android.rider.util.ThemeColors;

import di.DaggerFactory;

import javax.inject.Provider;

/**
 * Builds a ConfirmPickupView from a PresenterActivity, ThemeColors, DrawableUtils and a
 * TextFormatter. get() resolves the four providers in that order on every call and passes them to
 * newInstance, which constructs a new view. ConfirmPickupControllerFactory takes views of this
 * type as the presenter's second argument.
 */
public final class ConfirmPickupPresenterFactory implements DaggerFactory {
  private final Provider<PresenterActivity> baseProvider;

  private final Provider<ThemeColors> preferencesProvider;

  /**
   * Supplies the DrawableUtils passed third to the view constructor.
   */
  private final Provider<DrawableUtils> mapProvider;

  private final Provider<TextFormatter> resourceProvider;

  public ConfirmPickupPresenterFactory(Provider<PresenterActivity> baseProvider,
      Provider<ThemeColors> preferencesProvider, Provider<DrawableUtils> mapProvider,
      Provider<TextFormatter> resourceProvider) {
    this.baseProvider = baseProvider;
    this.preferencesProvider = preferencesProvider;
    this.mapProvider = mapProvider;
    this.resourceProvider = resourceProvider;
  }

  public static ConfirmPickupPresenterFactory create(Provider<PresenterActivity> baseProvider,
      Provider<ThemeColors> preferencesProvider, Provider<DrawableUtils> mapProvider,
      Provider<TextFormatter> resourceProvider) {
    return new ConfirmPickupPresenterFactory(baseProvider, preferencesProvider, mapProvider, resourceProvider);
  }

  @Override
  public ConfirmPickupView get() {
    return newInstance(baseProvider.get(), preferencesProvider.get(), mapProvider.get(), resourceProvider.get());
  }

  /**
   * This can be called without providers when the four dependencies are already at hand, and its
   * arguments follow the constructor's order.
   */
  public static ConfirmPickupView newInstance(PresenterActivity base, ThemeColors preferences,
      DrawableUtils map, TextFormatter resources) {
    return new ConfirmPickupView(base, preferences, map, resources);
  }
}
