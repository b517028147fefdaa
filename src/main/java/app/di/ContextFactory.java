package app.di;

import android.content.Context;

public final class ContextFactory implements di.DaggerFactory {
  private final AppModule component;

  public ContextFactory(AppModule component) {
    this.component = component;
  }

  public static ContextFactory create(AppModule component) {
    return new ContextFactory(component);
  }

  /**
   * Static so the context can be provided from a module without an instance of this class.
   */
  public static Context provideContext(AppModule component) {
    Context context = component.provideContext();
    // A null context from the module is checked here before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(context);
    return context;
  }

  @Override
  public Context get() {
    return provideContext(component);
  }
}
