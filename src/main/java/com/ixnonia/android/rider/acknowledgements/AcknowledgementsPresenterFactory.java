/*
 * Supplies a new AcknowledgementsModel on each get() call. create() always returns the one shared
 * factory, since the factory holds no state.
 */
package com.ixnonia.android.rider.acknowledgements;

import dagger.internal.Factory;

public final class AcknowledgementsPresenterFactory implements Factory<AcknowledgementsModel> {
  @Override
  public AcknowledgementsModel get() {
    return newInstance();
  }

  public static AcknowledgementsPresenterFactory create() {
    return InstanceHolder.instance();
  }

  public static AcknowledgementsModel newInstance() {
    return new AcknowledgementsModel();
  }

  // Holds the shared factory instance.
  public static final class InstanceHolder {
    /**
     * Set when InstanceHolder is first used; Java class initialisation runs this once, even when
     * several threads reach it together.
     */
    private static final AcknowledgementsPresenterFactory INSTANCE = new AcknowledgementsPresenterFactory();

    public static AcknowledgementsPresenterFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
