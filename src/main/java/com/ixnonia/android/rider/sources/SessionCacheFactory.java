/*
 * Builds a NotificationPermissionSource from a PermissionChecker. The single provider is resolved
 * on every get(), and a new source is constructed each time.
 */
package com.ixnonia.android.rider.sources;

import com.ixnonia.android.rider.util.PermissionChecker;

import di.DaggerFactory;

import javax.inject.Provider;

public final class SessionCacheFactory implements DaggerFactory<NotificationPermissionSource> {
  
  /**
   * ContextStoreFactory uses the same PermissionChecker type for location permissions, and sharing
   * depends on its binding.
   */
  private final Provider<PermissionChecker> permissionChecker;
  
  public SessionCacheFactory(Provider<PermissionChecker> permissionChecker) {
    this.permissionChecker=permissionChecker;
  }
  
  @Override
  public NotificationPermissionSource get() {
    return newInstance(permissionChecker.get());
  }

  public static SessionCacheFactory create(Provider<PermissionChecker> permissionChecker) {
    return new SessionCacheFactory(permissionChecker);
  }

  public static NotificationPermissionSource newInstance(PermissionChecker permissionChecker) {
    return new NotificationPermissionSource(permissionChecker);
  }
}
