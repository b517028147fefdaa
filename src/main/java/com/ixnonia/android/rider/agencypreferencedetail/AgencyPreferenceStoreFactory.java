/*
 * Supplies a new AgencyNameSubject on every get() call and needs no inputs. create() hands out the
 * one shared factory from InstanceHolder, since the factory keeps no state.
 */
package com.ixnonia.android.rider.agencypreferencedetail;

import dagger.internal.Factory;

public final class AgencyPreferenceStoreFactory implements Factory<AgencyNameSubject> {
  @Override
  public AgencyNameSubject get() {
    return newInstance();
  }

  public static AgencyPreferenceStoreFactory create() {
    return InstanceHolder.instance();
  }

  public static AgencyNameSubject newInstance() {
    return new AgencyNameSubject();
  }

  // Holds the shared factory instance.
  public static final class InstanceHolder {
    /**
     * Created once, on first use of InstanceHolder, under Java's class-initialisation rules.
     */
    private static final AgencyPreferenceStoreFactory INSTANCE = new AgencyPreferenceStoreFactory();

    public static AgencyPreferenceStoreFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
