/*
 * Stateless provider that returns PaymentsModule.instance.provideTracker() on each get.
 * InstanceHolder keeps one shared instance, created when the holder is first used.
 */
package app.di.components;

import dagger.internal.Factory;

public final class FactoryProvider implements Factory {
  @Override
  public Object get() {
    return PaymentsModule.instance.provideTracker();
  }

  public static final class InstanceHolder {
    public static final FactoryProvider INSTANCE = new FactoryProvider();

    private InstanceHolder() {}
  }
}
