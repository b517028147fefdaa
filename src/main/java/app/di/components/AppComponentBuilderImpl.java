package app.di.components;

import android.app.Application;

import java.util.Objects;

import l9.C_2;

/**
 * Each setter rejects null with NullPointerException and returns this, so the calls can be
 * chained.
 */
public final class AppComponentBuilderImpl implements AppComponentBuilder {
  /**
   * Each field stays null until its own setter is called.
   */
  public Application application;
  public C_2 dependency;
  public M7.f_2.a_2 module;

  private AppComponentBuilderImpl() {}

  @Override
  public AppComponentBuilder setApplication(Application application) {
    this.application = Objects.requireNonNull(application);
    return this;
  }
  @Override
  public AppComponentBuilder setDependency(C_2 dependency) {
    this.dependency = Objects.requireNonNull(dependency);
    return this;
  }
  @Override
  public AppComponentBuilder setModule(M7.f_2.a_2 module) {
    this.module = Objects.requireNonNull(module);
    return this;
  }

  // Lets code outside this class reach the private constructor.
  public AppComponentBuilderImpl(int i) {
    this();
  }
}
