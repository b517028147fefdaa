package app.di.components;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;

import l9.C_2;

/**
 * Each setter binds its argument as an instance the component can inject.
 */
@Component.Builder
public interface AppComponentBuilder {
  @BindsInstance
  AppComponentBuilder setApplication(Application application);
  @BindsInstance
  AppComponentBuilder setDependency(C_2 dependency);
  @BindsInstance
  AppComponentBuilder setModule(M7.f_2.a_2 module);
}
