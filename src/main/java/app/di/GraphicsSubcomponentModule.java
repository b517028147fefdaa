/*
 * Declares a screen-scoped Dagger subcomponent built from InTripModule and exposes its factory to
 * the parent graph as an Injector.Factory binding.
 */
package app.di;

import app.di.activities.InTripModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import injection.Injector;

@Module(subcomponents = GraphicsSubcomponentModule.Subcomponent2.class)
public abstract class GraphicsSubcomponentModule {
  private GraphicsSubcomponentModule() {
  }

  @Binds
  public abstract Injector.Factory<?> bindSubcomponentBuilder(Subcomponent2.Builder builder);

  @di.ScreenScope
  @Subcomponent(modules = InTripModule.class)
  public interface Subcomponent2 extends Injector {
    @Override
    void inject(Object instance);

    /**
     * create binds the supplied object into the subcomponent as an Object instance and returns it
     * as an Injector.
     */
    @Subcomponent.Factory
    interface Builder extends Injector.Factory {
      @Override
      Injector create(@BindsInstance Object instance);
    }
  }
}
