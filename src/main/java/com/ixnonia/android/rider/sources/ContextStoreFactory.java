/*
 * Builds a LocationPermissionSource from a PermissionChecker and an Android Context. Both
 * providers are resolved afresh on every get() and forwarded to newInstance().
 */
package com.ixnonia.android.rider.sources;

import android.content.Context;

import com.ixnonia.android.rider.util.PermissionChecker;

import di.DaggerFactory;

import javax.inject.Provider;

public final class ContextStoreFactory implements DaggerFactory<LocationPermissionSource> {
  
  private final Provider<PermissionChecker> permissionCheckerProvider;
  
  /**
   * Whoever binds this provider decides which Context is supplied, and the factory passes it on
   * unchanged.
   */
  private final Provider<Context> contextProvider;
  
  public ContextStoreFactory(Provider<PermissionChecker> permissionCheckerProvider,
      Provider<Context> contextProvider) {
    this.permissionCheckerProvider=permissionCheckerProvider;
    this.contextProvider=contextProvider;
  }
  
  @Override
  public LocationPermissionSource get() {
    return newInstance(permissionCheckerProvider.get(), contextProvider.get());
  }

  public static ContextStoreFactory create(Provider<PermissionChecker> permissionCheckerProvider,
      Provider<Context> contextProvider) {
    return new ContextStoreFactory(permissionCheckerProvider, contextProvider);
  }

  /**
   * Argument order follows the LocationPermissionSource constructor: checker first, then context.
   */
  public static LocationPermissionSource newInstance(PermissionChecker permissionChecker,
      Context context) {
    return new LocationPermissionSource(permissionChecker, context);
  }
}
