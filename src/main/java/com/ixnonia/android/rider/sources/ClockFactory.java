/*
 * Creates a StopSelectionSource with no dependencies, and the factory itself is a single shared
 * object held in a nested class.
 */
package com.ixnonia.android.rider.sources;

import di.DaggerFactory;

public final class ClockFactory implements DaggerFactory<StopSelectionSource> {
  
  @Override
  public StopSelectionSource get() {
    return newInstance();
  }

  public static ClockFactory create() {
    return Holder.instance();
  }

  public static StopSelectionSource newInstance() {
    return new StopSelectionSource();
  }

  public static final class Holder {
    
    /**
     * Built once, when Holder is first initialized by a call to instance().
     */
    private static final ClockFactory INSTANCE = new ClockFactory();

    public static ClockFactory instance() {
      return INSTANCE;
    }

    private Holder() {
    }
  }
}
