/*
 * Builds a TransitDataConverter whose only dependency is ThemeColors. The provider is stored by
 * create or by the constructor and resolved only inside get, which passes the result to
 * newInstance.
 */
package com.ixnonia.android.rider.data.converter;

import di.DaggerFactory;

import com.ixnonia.android.rider.util.ThemeColors;

import javax.inject.Provider;

public final class TransitDataConverter_Factory implements DaggerFactory {
  private final Provider<ThemeColors> colorUtilsProvider;

  public TransitDataConverter_Factory(Provider<ThemeColors> colorUtilsProvider) {
    this.colorUtilsProvider = colorUtilsProvider;
  }

  @Override
  public TransitDataConverter get() {
    return newInstance(colorUtilsProvider.get());
  }

  public static TransitDataConverter_Factory create(Provider<ThemeColors> colorUtilsProvider) {
    return new TransitDataConverter_Factory(colorUtilsProvider);
  }

  /**
   * Direct construction from a ready ThemeColors, with no provider involved.
   */
  public static TransitDataConverter newInstance(ThemeColors colorUtils) {
    return new TransitDataConverter(colorUtils);
  }
}
