/*
 * Produces SettingsAdapter objects that need no dependencies. get builds a new one on each call,
 * while create always returns one shared factory.
 */
package com.ixnonia.android.rider.dashboard.settings;

import di.DaggerFactory;

public final class SettingsPresenterFactory implements DaggerFactory {
  public static SettingsPresenterFactory create() {
    return InstanceHolder.getInstance();
  }

  public static SettingsAdapter newInstance() {
    return new SettingsAdapter();
  }

  @Override
  public SettingsAdapter get() {
        return newInstance();
      }

  /**
   * Class initialisation creates INSTANCE once, on first use of getInstance. The private
   * constructor blocks instantiation of the holder.
   */
  public static final class InstanceHolder {
    private static final SettingsPresenterFactory INSTANCE = new SettingsPresenterFactory();

    public static SettingsPresenterFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
