/*
 * Supplies a new AgencyInfoFormatter on each get() call and needs no inputs. create() returns the
 * single shared factory held by InstanceHolder.
 */
package com.ixnonia.android.rider.agencyinfo;

import dagger.internal.Factory;

public final class AgencyInfoStateFactory implements Factory<AgencyInfoFormatter> {
  @Override
  public AgencyInfoFormatter get() {
    return newInstance();
  }

  public static AgencyInfoStateFactory create() {
    return InstanceHolder.instance();
  }

  public static AgencyInfoFormatter newInstance() {
    return new AgencyInfoFormatter();
  }

  // Holds the shared factory instance.
  public static final class InstanceHolder {
    /**
     * Built once, the first time InstanceHolder is touched, by Java class initialisation, even
     * when threads race.
     */
    private static final AgencyInfoStateFactory INSTANCE = new AgencyInfoStateFactory();

    public static AgencyInfoStateFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
