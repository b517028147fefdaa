/*
 * Supplies a new LoginUrlBuilder on every get() call, while the factory itself is one shared
 * instance.
 */
package com.ixnonia.android.rider.login;

import dagger.internal.Factory;

public final class LoginDataSourceFactory implements Factory<LoginUrlBuilder> {
  /**
   * Holder-class idiom: the JVM creates INSTANCE lazily and thread-safely when the holder class is
   * first initialized.
   */
  public static final class InstanceHolder {
    private static final LoginDataSourceFactory INSTANCE = new LoginDataSourceFactory();

    public static LoginDataSourceFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }

  public static LoginDataSourceFactory create() {
    return InstanceHolder.instance();
  }

  public static LoginUrlBuilder newInstance() {
    return new LoginUrlBuilder();
  }

  @Override
  public LoginUrlBuilder get() {
    return newInstance();
  }
}
