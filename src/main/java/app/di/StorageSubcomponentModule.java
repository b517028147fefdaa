/*
 * Declares a screen-scoped Dagger subcomponent built from RideConfigModule and exposes its factory
 * to the parent graph as an Injector.Factory binding.
 */
package app.di;

import app.di.activities.RideConfigModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import injection.Injector;

@Module(subcomponents = StorageSubcomponentModule.Subcomponent2.class)
public abstract class StorageSubcomponentModule {
  private StorageSubcomponentModule() {
  }

  @Binds
  public abstract Injector.Factory<?> bindSubcomponentBuilder(Subcomponent2.Builder builder);

  @di.ScreenScope
  @Subcomponent(modules = RideConfigModule.class)
  public interface Subcomponent2 extends Injector {
    @Override
    void inject(Object instance);

    /**
     * create binds the given object as an Object instance and returns the subcomponent as an
     * Injector.
     */
    @Subcomponent.Factory
    interface Builder extends Injector.Factory {
      @Override
      Injector create(@BindsInstance Object instance);
    }
  }
}
