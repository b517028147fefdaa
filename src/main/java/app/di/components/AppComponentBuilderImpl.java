/*
 * Keeps the three values given to the AppComponentBuilder setters in public fields, rejecting null
 * and returning itself so calls chain.
 */
package app.di.components;

import android.app.Application;

import java.util.Objects;

import com.stripe.android.polling.IntentStatusPoller;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppComponentBuilderImpl implements AppComponentBuilder {
  /**
   * Null until setApplication is called; the same holds for the other two fields and their
   * setters.
   */
  public Application application;
  public CoroutineDispatcher dependency;
  public IntentStatusPoller.Config module;

  private AppComponentBuilderImpl() {}

  @Override
  public AppComponentBuilder setApplication(Application application) {
    // Objects.requireNonNull throws NullPointerException before the assignment, so a null argument
    // leaves the previous value in place.
    this.application = Objects.requireNonNull(application);
    return this;
  }
  @Override
  public AppComponentBuilder setDependency(CoroutineDispatcher dependency) {
    this.dependency = Objects.requireNonNull(dependency);
    return this;
  }
  @Override
  public AppComponentBuilder setModule(IntentStatusPoller.Config module) {
    this.module = Objects.requireNonNull(module);
    return this;
  }

  // Lets code outside this class reach the private constructor.
  public AppComponentBuilderImpl(int i) {
    // The int argument is unused.
    this();
  }
}
