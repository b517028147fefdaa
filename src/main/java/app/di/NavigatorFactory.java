/*
 * Dagger factory for the AnalyticsTracker from AppModule.provideAnalyticsTracker; the static
 * provideNavigator makes the call and the null check, and get delegates to it.
 */
package app.di;

import analytics.AnalyticsTracker;

public final class NavigatorFactory implements di.DaggerFactory {
  private final AppModule component;

  public NavigatorFactory(AppModule component) {
    this.component = component;
  }

  public static NavigatorFactory create(AppModule component) {
    return new NavigatorFactory(component);
  }

  public static AnalyticsTracker provideNavigator(AppModule component) {
    AnalyticsTracker tracker = component.provideAnalyticsTracker();
    dagger.internal.Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }

  @Override
  public AnalyticsTracker get() {
    // Every call goes back to the module; no instance is held here.
    return provideNavigator(component);
  }
}
