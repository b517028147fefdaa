/*
 * Dagger factory for the AnalyticsEventRecorder from AppModule.provideAnalyticsEventRecorder; get
 * and the static provideHelper share one path, which rejects a null result.
 */
package app.di;

import analytics.AnalyticsEventRecorder;

public final class HelperFactory implements di.DaggerFactory {
  private final AppModule component;

  public HelperFactory(AppModule component) {
    this.component = component;
  }

  public static HelperFactory create(AppModule component) {
    return new HelperFactory(component);
  }

  public static AnalyticsEventRecorder provideHelper(AppModule component) {
    AnalyticsEventRecorder recorder = component.provideAnalyticsEventRecorder();
    dagger.internal.Preconditions.checkNotNullFromProvides(recorder);
    return recorder;
  }

  @Override
  public AnalyticsEventRecorder get() {
    // Nothing is cached; each call reaches the module.
    return provideHelper(component);
  }
}
