package app.di.components;

public final class FactoryProvider implements V8.g_2 {
  @Override
  public Object get() {
    return PaymentsModule.instance.provideTracker();
  }

  /**
   * The holder class is initialised only on first access, so INSTANCE is created lazily.
   */
  public static final class InstanceHolder {
    public static final FactoryProvider INSTANCE = new FactoryProvider();

    private InstanceHolder() {}
  }
}
