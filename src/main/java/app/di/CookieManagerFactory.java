package app.di;

import android.webkit.CookieManager;

public final class CookieManagerFactory implements di.DaggerFactory {
  private final AppModule component;

  public CookieManagerFactory(AppModule component) {
    this.component = component;
  }

  public static CookieManagerFactory create(AppModule component) {
    return new CookieManagerFactory(component);
  }

  /**
   * Static so the cookie manager can be provided from a module without an instance of this class.
   */
  public static CookieManager provideCookieManager(AppModule component) {
    CookieManager manager = component.provideCookieManager();
    // A null manager from the module is checked here before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  @Override
  public CookieManager get() {
    return provideCookieManager(component);
  }
}
