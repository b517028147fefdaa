/*
 * Returns a new AgencyPreferencesAdapter on each get(). create() hands back the one shared factory
 * instead of building a new one, and the factory has no fields that could differ between callers.
 */
package com.ixnonia.android.rider.agencypreferences;

import di.DaggerFactory;

public final class AgencyPreferencesModelFactory implements DaggerFactory {
  public static final class InstanceHolder {
    /**
     * The nested holder class is only initialized on first access, so the shared factory is built
     * once and lazily. The JVM's class-initialization locking protects that step across threads.
     */
    private static final AgencyPreferencesModelFactory INSTANCE = new AgencyPreferencesModelFactory();

    public static AgencyPreferencesModelFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }

  @Override
  public AgencyPreferencesAdapter get() {
    return newInstance();
  }

  public static AgencyPreferencesModelFactory create() {
    return InstanceHolder.getInstance();
  }

  public static AgencyPreferencesAdapter newInstance() {
    return new AgencyPreferencesAdapter();
  }
}
