/*
 * Declares a screen-scoped Dagger subcomponent that installs PudoSearchModule and binds its
 * factory as an Injector.Factory in the including component.
 */
package app.di;

import app.di.activities.PudoSearchModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import injection.Injector;

@Module(subcomponents = HandlerSubcomponentModule.Subcomponent2.class)
public abstract class HandlerSubcomponentModule {
  private HandlerSubcomponentModule() {
  }

  @Binds
  public abstract Injector.Factory<?> bindSubcomponentBuilder(Subcomponent2.Builder builder);

  @di.ScreenScope
  @Subcomponent(modules = PudoSearchModule.class)
  public interface Subcomponent2 extends Injector {
    @Override
    void inject(Object instance);

    /**
     * The object passed to create is bound as an Object instance inside the returned subcomponent.
     */
    @Subcomponent.Factory
    interface Builder extends Injector.Factory {
      @Override
      Injector create(@BindsInstance Object instance);
    }
  }
}
