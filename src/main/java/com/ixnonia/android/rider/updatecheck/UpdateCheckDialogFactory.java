/*
 * Supplies UpdateCheckView instances for injection. get() resolves a PresenterActivity and a
 * TextFormatter and passes them to newInstance, which builds the view. create and the constructor
 * only keep the providers.
 */
package com.ixnonia.android.rider.updatecheck;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.TextFormatter;

import di.DaggerFactory;

import javax.inject.Provider;

public final class UpdateCheckDialogFactory implements DaggerFactory<UpdateCheckView> {
  private final Provider<PresenterActivity> baseProvider;

  /**
   * settingsProvider yields the TextFormatter given to the view; the generic type, not the name,
   * decides the binding.
   */
  private final Provider<TextFormatter> settingsProvider;

  public UpdateCheckDialogFactory(
      Provider<PresenterActivity> baseProvider, Provider<TextFormatter> settingsProvider) {
    this.baseProvider = baseProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UpdateCheckView get() {
    return newInstance(baseProvider.get(), settingsProvider.get());
  }

  public static UpdateCheckDialogFactory create(
      Provider<PresenterActivity> baseProvider, Provider<TextFormatter> settingsProvider) {
    return new UpdateCheckDialogFactory(baseProvider, settingsProvider);
  }

  /**
   * Builds a view from ready values without going through providers.
   */
  public static UpdateCheckView newInstance(PresenterActivity base, TextFormatter settings) {
    return new UpdateCheckView(base, settings);
  }
}
